/*
 * Click handler for CameraFragment6's capture button that pulses the preview and calls
 * capturePhoto. When no capture is busy, it first sets the widest supported picture size and the
 * first listed focus mode on the shared static camera. Any exception is ignored.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class ShutterClickListener implements View.OnClickListener {

    public final CameraFragment6 fragment;

    public ShutterClickListener(CameraFragment6 cameraFragment6) {
        this.fragment = cameraFragment6;
    }

    @Override
    public void onClick(View v) {
        try {
            // While busy, the parameters are left unchanged, and capturePhoto below still runs.
            if (CameraFragment6.busy) {
                this.fragment.surfaceView.startAnimation(this.fragment.pulseAnimation);
            } else {
                this.fragment.surfaceView.startAnimation(this.fragment.pulseAnimation);
                // With no open camera the click ends here, and no capture is attempted.
                if (CameraFragment6.camera == null) return;

                this.fragment.cameraParams = CameraFragment6.camera.getParameters();
                List<Camera.Size> list = this.fragment.cameraParams.getSupportedPictureSizes();

                if (list.size() > 0) {
                    // Determine the largest supported picture size
                    Camera.Size bestSize = list.get(0);
                    // Only a strictly greater width replaces the pick, so on ties the earlier size
                    // stays; for example, 3264x2448 ahead of a later 3264x1836.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).width > bestSize.width) {
                            bestSize = list.get(i);
                        }
                    }
                    // Apply best size and a supported focus mode (if available)
                    this.fragment.cameraParams.setPictureSize(bestSize.width, bestSize.height);
                    List<String> focusModes = this.fragment.cameraParams.getSupportedFocusModes();
                    if (focusModes.size() > 0) {
                        this.fragment.cameraParams.setFocusMode(focusModes.get(0));
                    }
                }

                // Applied even when no sizes were listed, writing back the parameters as read.
                CameraFragment6.camera.setParameters(this.fragment.cameraParams);
            }

            this.fragment.capturePhoto();
        } catch (Exception ignored) {
        }
    }
}
