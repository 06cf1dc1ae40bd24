/*
 * Autofocus callback that takes a picture with the given fragment's shutter, picture and postview
 * callbacks as soon as focusing ends.
 */
package app.camera.ui;

import android.hardware.Camera;

public class AutoFocusShotCallback implements android.hardware.Camera.AutoFocusCallback {
	
	public final CameraFragment2 shotFragment;

    public AutoFocusShotCallback(CameraFragment2 CameraFragment2) {
        shotFragment = CameraFragment2;
    }

    @Override
    public void onAutoFocus(boolean focused, Camera camera) {
        // The focused flag is ignored, so the shot is taken even when focusing failed.
        camera.takePicture(shotFragment.shutterCallback, shotFragment.pictureCallback, shotFragment.postviewCallback);
    }
}
