/*
 * A picture callback that ignores its data. The constructor accepts an owner but stores nothing.
 */
package app.camera.ui;

import android.hardware.Camera;

public class PreviewPictureCallback implements Camera.PictureCallback {

    public PreviewPictureCallback(CameraFragment6 owner) {

    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {

    }
}
