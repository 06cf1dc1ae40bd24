package app.camera.listeners;

import android.hardware.Camera;

/** Intentionally empty picture callback. */
public class PictureNoopCallback implements Camera.PictureCallback {

    /**
     * The fragment argument is accepted but never stored.
     */
    public PictureNoopCallback(CameraFragment fragment) {
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Intentionally empty.
    }
}
