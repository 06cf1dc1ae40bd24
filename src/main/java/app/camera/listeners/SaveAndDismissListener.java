/*
 * Click handler that closes the fragment's dialog, stops and releases the shared static camera if
 * one is open, and stores SaveEditImage as "yes" in the default shared preferences.
 */
package app.camera.listeners;

import android.hardware.Camera;
import android.view.View;

public class SaveAndDismissListener implements View.OnClickListener {

    private final CameraFragment cameraFragment;

    public SaveAndDismissListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onClick(View v)
    {
        cameraFragment.dialog.dismiss();
        Camera camera = CameraFragment.camera;
        if (camera != null) {
            camera.stopPreview();
            CameraFragment.camera.setPreviewCallback(null);
            CameraFragment.camera.release();
            CameraFragment.camera = null;
        }
        cameraFragment.preferencesEditor.putString("SaveEditImage","yes");
        // commit writes synchronously, so the flag is stored before the handler returns.
        cameraFragment.preferencesEditor.commit();
    }
}
