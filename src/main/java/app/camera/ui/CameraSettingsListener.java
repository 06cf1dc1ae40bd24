/*
 * Capture button handler for CameraFragment8. It pulses the preview and then calls the owner's
 * takePicture. Unless CameraFragment8.flashUnavailable is set, it first applies the widest
 * supported picture size and the first listed focus mode. Any exception thrown along the way is
 * caught, which ends the click.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

/**
 * Sets the largest picture size and takes a picture.
 */
public class CameraSettingsListener implements View.OnClickListener {
	public final CameraFragment8 owner;

	public CameraSettingsListener(CameraFragment8 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		try {
			if (CameraFragment8.flashUnavailable) {
				owner.surfaceView.startAnimation(owner.pulseAnimation);
			} else {
				owner.surfaceView.startAnimation(owner.pulseAnimation);
				// With no open camera the click returns here, so takePicture is skipped as well.
				if (CameraFragment8.camera == null) {
					return;
				}
				owner.cameraParameters = CameraFragment8.camera.getParameters();
				List<Camera.Size> pictureSizes = owner.cameraParameters.getSupportedPictureSizes();
				if (pictureSizes.size() > 0) {
					Camera.Size picSize = pictureSizes.get(0);
					// Keeps the entry with the largest width, and on ties the earlier one stays:
					// widths 640, 1920, 1920 pick the first 1920.
					for (int i = 0; i < pictureSizes.size(); i++) {
						if (pictureSizes.get(i).width > picSize.width) {
							picSize = pictureSizes.get(i);
						}
					}
					owner.cameraParameters.setPictureSize(picSize.width, picSize.height);
					List<String> modes = owner.cameraParameters.getSupportedFocusModes();
					if (modes.size() > 0)
						owner.cameraParameters.setFocusMode(modes.get(0));
				}
				// Parameters are written back even when the size list was empty, in which case
				// they are unchanged.
				CameraFragment8.camera.setParameters(owner.cameraParameters);
			}
			owner.takePicture();
		} catch (Exception ex) {
		}
	}
}
