package app.camera.ui;

import android.view.View;

/**
 * Leaves the screen and frees CameraFragment7's shared camera in one click.
 */
public class BackPressReleaseListener implements View.OnClickListener {

    public final CameraFragment7 previewFragment;

    // Constructor to pass the instance of CameraFragment7
    public BackPressReleaseListener(CameraFragment7 previewFragment) {
        this.previewFragment = previewFragment;
    }

    @Override
    public void onClick(View v) {
        // go back
        previewFragment.getActivity().onBackPressed();
        // stop the preview and release the camera
        if (CameraFragment7.camera != null) {
            // The preview stops and its callback is cleared before release. The field is then
            // nulled so later null checks skip it.
            CameraFragment7.camera.stopPreview();
            CameraFragment7.camera.setPreviewCallback(null);
            CameraFragment7.camera.release();
            CameraFragment7.camera = null;
        }
    }
}
