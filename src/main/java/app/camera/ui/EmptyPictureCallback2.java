/*
 * Picture callback that ignores the captured data; its constructor ignores its argument.
 */
package app.camera.ui;

import android.hardware.Camera;

public class EmptyPictureCallback2 implements Camera.PictureCallback {

    public EmptyPictureCallback2(CameraFragment2 ignored) {
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

    }

}
