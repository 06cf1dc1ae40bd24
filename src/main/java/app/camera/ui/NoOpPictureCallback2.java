/*
 * A picture callback that ignores the data it receives. The constructor accepts an owner but keeps
 * nothing.
 */
package app.camera.ui;

import android.hardware.Camera;

public class NoOpPictureCallback2 implements Camera.PictureCallback {

    public NoOpPictureCallback2(CameraFragment5 owner) {

    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {

    }
}
