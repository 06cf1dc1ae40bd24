/*
 * Picture callback that does nothing with the delivered data; the owner argument is not kept.
 */
package app.camera.ui;

import android.hardware.Camera;

public class EmptyPictureCallback3 implements Camera.PictureCallback {

	public EmptyPictureCallback3(CameraFragment3 owner) {
	}

	@Override
	public void onPictureTaken(byte       imgByteData[],
                               Camera imgCamera) {
	}
}
