/*
 * Shutter callback that ignores the fragment it is given and does nothing when the shutter fires.
 */
package app.camera.ui;

import android.hardware.Camera;

public class SilentShutterCallback implements Camera.ShutterCallback {
   public SilentShutterCallback(CameraFragment2 fragment) {
   }

   @Override
   public void onShutter() {
   }
}
