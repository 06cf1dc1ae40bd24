/*
 * Autofocus callback for CameraFragment6 that captures a picture with the fragment's shutter, raw
 * and JPEG callbacks once focusing ends, whatever the result.
 */
package app.camera.ui;

import android.hardware.Camera;

public class SecondAutoFocusListener implements Camera.AutoFocusCallback {

	public final CameraFragment6 owner;

	@Override
	public void onAutoFocus(boolean success, Camera camera) {

		camera.takePicture(owner.shutterCallback,
				owner.rawPictureCallback, owner.jpegPictureCallback);

	}
	public SecondAutoFocusListener(CameraFragment6 owner)
	{
		this.owner = owner;

	}
}
