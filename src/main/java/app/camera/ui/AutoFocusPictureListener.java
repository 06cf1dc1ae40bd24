/*
 * Autofocus callback that takes a picture with the fragment's shutter, raw and JPEG callbacks as
 * soon as focusing finishes, whether or not focus succeeded.
 */
package app.camera.ui;

import android.hardware.Camera;

public class AutoFocusPictureListener implements Camera.AutoFocusCallback {

    public final CameraFragment8 fragment;

    public AutoFocusPictureListener(CameraFragment8 cameraFragment5) {
        this.fragment = cameraFragment5;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

        camera.takePicture(this.fragment.shutterCallback, this.fragment.rawCallback, this.fragment.jpegCallback);
    }
}
