/*
 * Handles the capture button for CameraFragment4. It plays the pulse animation on the preview and,
 * for the rear camera, applies the widest supported picture size and the first listed focus mode
 * before calling capturePhoto. With the front camera the parameters are not touched. Any
 * exception, for example from setParameters, is swallowed and the capture is skipped.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class CaptureClickListener2 implements View.OnClickListener {

    public final CameraFragment4 fragment;

    public CaptureClickListener2(CameraFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // get an image from the camera
        try {

            if (fragment.frontCamera) {
                fragment.surfaceView.startAnimation(fragment.pulseAnimation);
            } else {
                fragment.surfaceView.startAnimation(fragment.pulseAnimation);
                // On the rear path a null camera returns before capture; the front path has no
                // such check.
                if (CameraFragment4.camera == null) {
                    return;
                }
                fragment.cameraParams = CameraFragment4.camera.getParameters();
                List<Camera.Size> pictureSizes = fragment.cameraParams.getSupportedPictureSizes();

                if (pictureSizes.size() > 0) {

                    Camera.Size biggest = pictureSizes.get(0);
                    for (int i = 0; i < pictureSizes.size(); i++) {
                        // A strict > keeps the first of equal widths. Widths 1280, 3264, 2448
                        // select 3264, and the height comes from that same entry.
                        if (pictureSizes.get(i).width > biggest.width) {
                            biggest = pictureSizes.get(i);
                        }
                    }
                    fragment.cameraParams.setPictureSize(biggest.width, biggest.height);


                    List<String> focusModes = fragment.cameraParams.getSupportedFocusModes();
                    if (focusModes.size() > 0) {
                        fragment.cameraParams.setFocusMode(focusModes.get(0));

                    }
                }
                CameraFragment4.camera.setParameters(fragment.cameraParams);

            }
            fragment.capturePhoto();

        } catch (Exception ignored) {
        }


    }
}
