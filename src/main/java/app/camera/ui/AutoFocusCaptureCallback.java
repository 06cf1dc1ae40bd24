/*
 * Defers a still capture until autofocus ends, then takes the picture with the owning fragment's
 * shutter, raw and JPEG callbacks.
 */
package app.camera.ui;

import android.hardware.Camera;

public class AutoFocusCaptureCallback implements Camera.AutoFocusCallback {

    public final CameraFragment5 owner;

    public AutoFocusCaptureCallback(CameraFragment5 owner) {
        this.owner = owner;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // The capture runs whether or not focusing succeeded.
        camera.takePicture(owner.shutterCallback, owner.rawCallback, owner.jpegCallback);
    }
}
