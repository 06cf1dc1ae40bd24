/*
 * Opens MainEditImage_Activity after storing image position 4 and fragment position 8 in the
 * fragment's preferences editor.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

public class EditImageClickListener implements View.OnClickListener {

    public final CameraFragment6 fragment;

    public EditImageClickListener(CameraFragment6 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getHostActivity(), MainEditImage_Activity.class);
        fragment.editor.putInt("image_position", 4);
        fragment.editor.putInt("fragment_position", 8);
        // commit writes synchronously, so both values are saved before the activity starts.
        fragment.editor.commit();
        fragment.startActivity(intent);
    }

}
