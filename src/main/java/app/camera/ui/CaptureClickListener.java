/*
 * Handles a capture tap on CameraFragment: it pulses the preview, and when no capture is in
 * progress it sets the widest picture size and first focus mode before calling capturePhoto.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class CaptureClickListener implements View.OnClickListener {

    public final CameraFragment fragment;

    public CaptureClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // When a capture is already in progress the parameters are left untouched, but the
            // code still falls through to capturePhoto below.
            if (CameraFragment.isCaptureBusy) {
                fragment.surfaceView.startAnimation(fragment.pulseAnimation);
            } else {
                fragment.surfaceView.startAnimation(fragment.pulseAnimation);
                // With no open camera the tap only plays the animation.
                if (CameraFragment.camera == null) return;

                fragment.cameraParameters = CameraFragment.camera.getParameters();
                List<Camera.Size> psizes = fragment.cameraParameters.getSupportedPictureSizes();

                if (psizes.size() > 0) {
                    // pick the widest supported picture size
                    Camera.Size bestPictureSize = psizes.get(0);

                    for (int i = 0; i < psizes.size(); ++i) {
                        if (psizes.get(i).width > bestPictureSize.width) {
                            bestPictureSize = psizes.get(i);
                        }
                    }

                    fragment.cameraParameters.setPictureSize(bestPictureSize.width, bestPictureSize.height);

                    List<String> focusModes = fragment.cameraParameters.getSupportedFocusModes();

                    if (focusModes.size() > 0) {
                        fragment.cameraParameters.setFocusMode(focusModes.get(0));
                    }
                }

                CameraFragment.camera.setParameters(fragment.cameraParameters);
            }

            // Any failure here, such as a camera released mid-tap, is swallowed and nothing is
            // captured.
            fragment.capturePhoto();
        } catch (Exception e) {
            // ignore
        }
    }
}
