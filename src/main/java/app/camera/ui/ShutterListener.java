/*
 * Shutter callback whose onShutter body is empty and whose constructor keeps nothing.
 */
package app.camera.ui;

import android.hardware.Camera;

public class ShutterListener implements Camera.ShutterCallback {

   public ShutterListener(CameraFragment7 fragment) {
   }

    @Override
    public void onShutter() {
    }
}
