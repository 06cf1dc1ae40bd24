/*
 * A shutter callback that does nothing. The owner passed in is not stored.
 */
package app.camera.ui;

import android.hardware.Camera;

public class PreviewShutterCallback implements Camera.ShutterCallback {

    public PreviewShutterCallback(CameraFragment6 owner) {

    }

    @Override
    public void onShutter() {

    }
}
