/*
 * Switches CameraFragment6 between front and back cameras on each click, using the static busy
 * flag as the side marker. False opens the front camera; true returns to the back one through the
 * fragment's openCamera.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class CameraSwitchListener3 implements View.OnClickListener {

	public final CameraFragment6 owner;

	@Override
	public void onClick(View v) {

		if (!CameraFragment6.busy) {
			if (CameraFragment6.camera != null) {
				CameraFragment6.camera.stopPreview();
				CameraFragment6.camera.setPreviewCallback(null);
				CameraFragment6.camera.release();
				CameraFragment6.camera = null;
			}

			// Keeps the last front-facing index found; with no front camera, index 0 is opened.
			int cameraId = 0;
			for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
				Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
				Camera.getCameraInfo(i, cameraInfo);

				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					cameraId = i;
				}
			}

			CameraFragment6.camera = Camera.open(cameraId);
			Camera.Parameters params = CameraFragment6.camera.getParameters();

			// Picks the size with the greatest width, keeping the first on ties; for example
			// 640x480 and 1280x720 give 1280x720.
			List<Camera.Size> sizes = params.getSupportedPictureSizes();
			if (sizes.size() > 0) {
				Camera.Size biggestSize = sizes.get(0);
				for (int i = 0; i < sizes.size(); i++) {
					if (sizes.get(i).width > biggestSize.width) {
						biggestSize = sizes.get(i);
					}
				}
				Camera.Size sz = biggestSize;
				params.setPictureSize(sz.width, sz.height);
			}

			CameraFragment6.camera.setParameters(params);
			CameraFragment6.camera.setDisplayOrientation(90);
			owner.startPreview();
			// Set after the preview restarts, so the next click takes the else branch.
			CameraFragment6.busy = true;

		} else {
			owner.openCamera();
			owner.startPreview();
			CameraFragment6.busy = false;
		}
	}

	public CameraSwitchListener3(CameraFragment6 owner) {
		this.owner = owner;
	}
}
