/*
 * Handles a click by sending the activity a back press and then releasing the static camera shared
 * by CameraFragment5, leaving that field null.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

public class CameraReleaseClickListener implements View.OnClickListener {
    public final CameraFragment5 owner;

    public CameraReleaseClickListener(CameraFragment5 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.getActivity().onBackPressed();

        Camera camera = CameraFragment5.camera;
        if (camera != null) {

            // The preview is stopped and its callback cleared before release, and the field is
            // then nulled; a second click finds null and skips all of this.
            camera.stopPreview();
            CameraFragment5.camera.setPreviewCallback(null);
            CameraFragment5.camera.release();
            CameraFragment5.camera = null;
        }
    }
}
