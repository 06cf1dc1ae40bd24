/*
 * Autofocus callback that takes a picture once focusing ends, using the shutter, raw and JPEG
 * callbacks held on the given fragment.
 */
package app.camera.ui;

import android.hardware.Camera;

public class AutoFocusListener implements Camera.AutoFocusCallback {

    public final CameraFragment cameraFragment;

    public AutoFocusListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // success is never checked, so a failed focus still captures; the three callbacks are read
        // at this moment and must already be set on the fragment.
        camera.takePicture(
                cameraFragment.shutterCallback,
                cameraFragment.pictureCallback,
                cameraFragment.jpegCallback
        );
    }
}
