/*
 * A shutter callback that does nothing. The owner passed in is not stored.
 */
package app.camera.ui;

import android.hardware.Camera;

public class NoOpShutterCallback implements Camera.ShutterCallback {

    public NoOpShutterCallback(CameraFragment5 owner) {

    }

    @Override
    public void onShutter() {

    }
}
