package app.camera.listeners;

import android.hardware.Camera;
import android.view.View;

/** Exits the camera fragment and releases the camera instance. */
public class CameraExitListener implements View.OnClickListener {

    private final CameraFragment fragment;

    public CameraExitListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
        // The static camera is released once and then set to null, so a repeated exit skips this
        // block.
        Camera camera = CameraFragment.camera;
        if (camera != null) {
            camera.stopPreview();
            CameraFragment.camera.setPreviewCallback(null);
            CameraFragment.camera.release();
            CameraFragment.camera = null;
        }
    }
}
