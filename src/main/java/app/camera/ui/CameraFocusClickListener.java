/*
 * Click handler for CameraFragment5 that pulses the preview and takes a picture. When no capture
 * is busy, it first applies the widest supported picture size and the first listed focus mode to
 * the shared static camera. Any exception is printed and swallowed.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class CameraFocusClickListener implements View.OnClickListener {

    public final CameraFragment5 fragment;

    public CameraFocusClickListener(CameraFragment5 cameraFragment5) {
        this.fragment = cameraFragment5;
    }

    @Override
    public void onClick(View v) {
        try {
            // While the busy flag is set, the stored parameters are left alone and the shot is
            // taken at once.
            if (CameraFragment5.isBusy) {
                this.fragment.surfaceView.startAnimation(this.fragment.pulseAnim);
                this.fragment.takePicture();
            } else {
                this.fragment.surfaceView.startAnimation(this.fragment.pulseAnim);
                // With no open camera the click ends here, after the animation, without taking a
                // picture.
                if (CameraFragment5.camera == null) return;

                this.fragment.cameraParameters = CameraFragment5.camera.getParameters();
                List<Camera.Size> sizes = this.fragment.cameraParameters.getSupportedPictureSizes();

                if (sizes.size() > 0) {
                    // Only a strictly greater width replaces the pick, so on ties the earlier
                    // entry wins; for example, 4000x3000 listed before 4000x2250 is kept.
                    Camera.Size bestSize = sizes.get(0);
                    for (int i = 0; i < sizes.size(); i++) {
                        if (sizes.get(i).width > bestSize.width) {
                            bestSize = sizes.get(i);
                        }
                    }

                    this.fragment.cameraParameters.setPictureSize(bestSize.width, bestSize.height);

                    List<String> focusModes = this.fragment.cameraParameters.getSupportedFocusModes();
                    if (focusModes.size() > 0) {
                        // The first mode the camera lists is used, whatever it is.
                        this.fragment.cameraParameters.setFocusMode(focusModes.get(0));
                    }
                }

                // Parameters are applied before takePicture so the new size is in effect for this
                // shot.
                CameraFragment5.camera.setParameters(this.fragment.cameraParameters);
                this.fragment.takePicture();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
