/*
 * Capture-button handler for CameraFragment7. It always plays the pulse animation on the preview.
 * In simulated mode it takes the picture straight away. Otherwise it first sets the widest
 * supported picture size and the first focus mode on the shared camera. Any exception on either
 * path is swallowed.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class CapturePhotoListener implements android.view.View.OnClickListener {
	public final CameraFragment7 cameraFragment;

	public CapturePhotoListener(CameraFragment7 CameraFragment7) {
		this.cameraFragment = CameraFragment7;
	}

	@Override
	public void onClick(View v) {

		try {
			if (CameraFragment7.isSimulated) {
				cameraFragment.surfaceView
						.startAnimation(cameraFragment.pulseAnimation);

			} else {

				cameraFragment.surfaceView
						.startAnimation(cameraFragment.pulseAnimation);

				
				// With no open camera the click only plays the animation, and takePicture is
				// skipped.
				if (CameraFragment7.camera == null) {
					return;
				}
				cameraFragment.cameraParameters = CameraFragment7.camera.getParameters();
				List<Camera.Size> sizes1 = cameraFragment.cameraParameters
						.getSupportedPictureSizes();
				if (sizes1.size() > 0) {
					Camera.Size maximum_size = sizes1.get(0);
					for (int i = 0; i < sizes1.size(); i++) {
						// Only a strictly wider size replaces the current pick, so among equal
						// widths the first listed wins.
						if (sizes1.get(i).width > maximum_size.width)
							maximum_size = sizes1.get(i);
					}
					cameraFragment.cameraParameters.setPictureSize(
							maximum_size.width, maximum_size.height);
					List<String> focusModes = cameraFragment.cameraParameters
							.getSupportedFocusModes();
					if (focusModes.size() > 0) {
						cameraFragment.cameraParameters.setFocusMode(focusModes
								.get(0));

					}
				}


				CameraFragment7.camera.setParameters(cameraFragment.cameraParameters);

			}

			cameraFragment.takePicture();
		} catch (Exception e) {
		}
	}

}
