/*
 * Click handler that leaves the screen through the activity's back press and then releases
 * CameraFragment8's shared static camera.
 */
package app.camera.ui;

import android.view.View;

public class ExitCameraListener2 implements View.OnClickListener {

    public final CameraFragment8 surfaceFragment;

    // Constructor to pass the instance of CameraFragment8
    public ExitCameraListener2(CameraFragment8 surfaceFragment) {
        this.surfaceFragment = surfaceFragment;
    }

    @Override
    public void onClick(View v) {
        // go back
        surfaceFragment.getActivity().onBackPressed();

        // stop preview and release camera
        try {
            // Any exception from stopping or releasing is caught and dropped, so the back
            // navigation already done stands even if a camera call fails.
            if (CameraFragment8.camera != null) {
                CameraFragment8.camera.stopPreview();
                CameraFragment8.camera.setPreviewCallback(null);
                CameraFragment8.camera.release();
                CameraFragment8.camera = null;
            }
        } catch (Exception ignored) {
        }
    }
}
