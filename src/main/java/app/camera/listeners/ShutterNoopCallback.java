package app.camera.listeners;

import android.hardware.Camera;

/** Intentionally empty shutter callback. */
public class ShutterNoopCallback implements Camera.ShutterCallback {

    /**
     * The fragment argument is accepted but never stored.
     */
    public ShutterNoopCallback(CameraFragment fragment) {
    }

    @Override
    public void onShutter() {
        // Intentionally empty.
    }
}
