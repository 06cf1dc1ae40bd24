/*
 * Takes a photo from a click after a pulse animation on the preview surface. For the front camera
 * it captures with the current parameters. For the back camera it first sets the widest supported
 * picture size and the first supported focus mode on the shared static camera. Any exception skips
 * the capture and is ignored.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class PictureSizeListener2 implements View.OnClickListener {
    public final CameraFragment3 cameraFragment;

    public PictureSizeListener2(CameraFragment3 cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            if (CameraFragment3.usingFrontCamera) {
                cameraFragment.surfaceView.startAnimation(cameraFragment.pulseAnimation);
            } else {
                cameraFragment.surfaceView.startAnimation(cameraFragment.pulseAnimation);

                // A null back camera returns after the animation starts but before any capture.
                if (CameraFragment3.camera == null) {
                    return;
                }
                cameraFragment.cameraParameters = CameraFragment3.camera.getParameters();
                List<Camera.Size> picSizes =
                        cameraFragment.cameraParameters.getSupportedPictureSizes();
                // With an empty size list, neither size nor focus mode is changed, though
                // parameters are still written back.
                if (picSizes.size() > 0) {
                    // Pick the widest supported picture size
                    Camera.Size nativeSize = picSizes.get(0);
                    for (int i = 0; i < picSizes.size(); i++) {
                        Camera.Size temp = picSizes.get(i);
                        // Only a strictly wider size replaces the pick, so the first wins ties:
                        // from 640x480, 1920x1080, 1920x1440 the pick is 1920x1080.
                        if (temp.width > nativeSize.width) {
                            nativeSize = picSizes.get(i);
                        }
                    }
                    cameraFragment.cameraParameters.setPictureSize(
                            nativeSize.width, nativeSize.height);

                    List<String> focusModes =
                            cameraFragment.cameraParameters.getSupportedFocusModes();
                    if (focusModes.size() > 0) {
                        // The first listed focus mode is used, whatever it is.
                        cameraFragment.cameraParameters.setFocusMode(focusModes.get(0));
                    }
                }
                CameraFragment3.camera.setParameters(cameraFragment.cameraParameters);
            }
            // Capture runs only if every earlier step finished without throwing.
            cameraFragment.capturePhoto();
        } catch (Exception e) {
        }
    }
}
