/*
 * Holds the tag text it was given; the fragment argument is not stored and a click does nothing.
 */
package app.camera.ui;

import android.view.View;

public class TagTextClickListener implements View.OnClickListener {

    public final String tagText;

    public TagTextClickListener(app.camera.ui.CameraFragment5 cameraOverlayFragment, String getvalue) {
        this.tagText = getvalue;
    }

    @Override
    public void onClick(View v) {
    }
}
