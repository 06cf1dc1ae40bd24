/*
 * Autofocus callback that takes a picture with CameraFragment3's shutter, raw and JPEG callbacks
 * when focusing ends.
 */
package app.camera.ui;

import android.hardware.Camera;

/**
 * Takes a picture once autofocus completes.
 */
public class AutoFocusTakePictureCallback implements Camera.AutoFocusCallback {
	public final CameraFragment3 owner;

	public AutoFocusTakePictureCallback(CameraFragment3 owner) {
		this.owner = owner;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		// Runs whether or not focus succeeded, because success is never checked.
		camera.takePicture(owner.shutterCallback, owner.rawCallback, owner.jpegCallback);
	}
}
