package app.camera.ui;

import android.hardware.Camera;

/**
 * Picture callback that does nothing!
 */
public class NoOpPictureCallback implements Camera.PictureCallback {

	/**
	 * The fragment argument is ignored and no state is kept.
	 */
	public NoOpPictureCallback(CameraFragment8 fragment) {
		/*do nothing*/
	}

	public void onPictureTaken(byte[] data, Camera camera) {
		/*do nothing*/
	}
}
