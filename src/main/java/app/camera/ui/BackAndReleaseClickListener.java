/*
 * Handles a click by sending the activity a back press and then releasing the static camera shared
 * by CameraFragment6, leaving that field null.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

public class BackAndReleaseClickListener implements View.OnClickListener {
    public final CameraFragment6 owner;

    public BackAndReleaseClickListener(CameraFragment6 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.getActivity().onBackPressed();

        Camera camera = CameraFragment6.camera;
        if (camera != null) {

            // The preview is stopped and its callback cleared before release, and the field is
            // then nulled; a second click finds null and skips all of this.
            camera.stopPreview();
            CameraFragment6.camera.setPreviewCallback(null);
            CameraFragment6.camera.release();
            CameraFragment6.camera = null;
        }
    }
}
