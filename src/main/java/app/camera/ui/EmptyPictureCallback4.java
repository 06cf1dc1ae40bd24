package app.camera.ui;

import android.hardware.Camera;

/**
 * Discards whatever image bytes it receives; the fragment argument is not stored.
 */
public class EmptyPictureCallback4 implements Camera.PictureCallback {
    public EmptyPictureCallback4(CameraFragment4 cameraFragment4) {
        // No operations needed - empty callback
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // No operation
    }
}
