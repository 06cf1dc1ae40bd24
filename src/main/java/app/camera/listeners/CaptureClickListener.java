package app.camera.listeners;

import android.view.View;

/**
 * Handles user taps on the capture control.
 *
 * <p>It starts the capture animation and takes a picture with the shutter, raw and JPEG callbacks.
 */
public class CaptureClickListener implements View.OnClickListener {

    private final CameraFragment fragment;

    public CaptureClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The pulse animation starts before takePicture. Any exception, including a null
            // static camera, is caught and the tap then does nothing.
            fragment.surfaceView.startAnimation(fragment.pulseAnimation);
            CameraFragment.camera.takePicture(
                    fragment.shutterCallback,
                    fragment.pictureCallback,
                    fragment.jpegCallback);
        } catch (Exception ignored) {
        }
    }
}
