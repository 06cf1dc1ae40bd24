/*
 * Takes a picture as soon as autofocus reports, whether focus succeeded or not. It passes the
 * owner's shutter, raw and JPEG callbacks to the camera that reported.
 */
package app.camera.ui;

import android.hardware.Camera;

public class TakePictureOnFocusCallback implements Camera.AutoFocusCallback {
    public final CameraFragment7 owner;

    public TakePictureOnFocusCallback(CameraFragment7 owner) {
        this.owner = owner;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        camera.takePicture(owner.shutterCallback, owner.rawCallback, owner.jpegCallback);
    }
}
