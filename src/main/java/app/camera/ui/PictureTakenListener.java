/*
 * Picture callback with an empty onPictureTaken; the fragment passed to the constructor is not
 * stored.
 */
package app.camera.ui;

import android.hardware.Camera;

public class PictureTakenListener implements Camera.PictureCallback {

   public PictureTakenListener(CameraFragment7 fragment) {
   }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
    }
}
