/*
 * Camera shutter callback whose onShutter does nothing; the fragment argument is not kept.
 */
package app.camera.ui;

import android.hardware.Camera;

public class ShutterCallbackNoop implements Camera.ShutterCallback {
    public ShutterCallbackNoop(CameraFragment3 fragment) {
    }

    @Override
    public void onShutter() {

    }
}
