/*
 * Capture button handler that pulses the preview and takes a picture through the owner's capture
 * method. When flash is available it first sets the largest supported picture size and the first
 * listed focus mode on the shared camera.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class PictureSizeListener implements View.OnClickListener{
    public final CameraFragment2 owner;

    public PictureSizeListener(CameraFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Any exception, including one from capture, is swallowed.
        try {

            if(owner.flashUnavailable) {

                owner.surfaceView.startAnimation(owner.pulseAnimation);
                owner.capture();

            }else {

                owner.surfaceView.startAnimation(owner.pulseAnimation);
                // With no camera open, the click ends after the animation and nothing is captured.
                if (CameraFragment2.camera == null) return;
                owner.cameraParameters = CameraFragment2.camera.getParameters();
                List<Camera.Size> sizes = owner.cameraParameters.getSupportedPictureSizes();
                if (sizes.size() > 0) {
                    Camera.Size biggest = sizes.get(0);
                    // The choice is by width only; for example 1280x720, 4000x3000 and 1920x1080
                    // give 4000x3000, and on equal widths the first one seen wins.
                    for (int i = 0; i < sizes.size(); i++) {
                        if (sizes.get(i).width > biggest.width) {
                            biggest = sizes.get(i);
                        }
                    }
                    owner.cameraParameters.setPictureSize(biggest.width, biggest.height);
                    List<String> modesList = owner.cameraParameters.getSupportedFocusModes();
                    if (modesList.size() > 0)
                        owner.cameraParameters.setFocusMode(modesList.get(0));
                }
                CameraFragment2.camera.setParameters(owner.cameraParameters);
                owner.capture();

            }

        }catch (Exception ignored){
        }
    }
}
