/*
 * Click listener that keeps a note string but ignores the fragment argument and does nothing on
 * click.
 */
package app.camera.ui;

import android.view.View;

public class NoteClickListener implements android.view.View.OnClickListener {
    public final String note;

    public NoteClickListener(CameraFragment cameraFragment, String note) {
    	this.note = note;
    }
    
    @Override
    public void onClick(View view) {
    	
    }

}
