package app.camera.ui;

import android.hardware.Camera;

/**
 * Picture callback that ignores the image data.
 */
public class EmptyPictureCallback implements Camera.PictureCallback {
	public EmptyPictureCallback(CameraFragment owner) {
	}

	/**
	 * The image data is received but not used.
	 */
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
	}
}
