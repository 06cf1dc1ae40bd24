/*
 * Flips CameraFragment3 between a front-facing camera and its back camera, and records the choice
 * in the static usingFrontCamera flag. Switching to front releases the current camera and opens a
 * front-facing one at its widest picture size, with the display turned 90 degrees. It then
 * restarts the owner's preview. Switching back leaves opening to the owner's startBackCamera
 * before the preview restarts.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

/**
 * Switches between front and rear camera.
 */
public class CameraSwitchListener implements View.OnClickListener {
	public final CameraFragment3 owner;

	public CameraSwitchListener(CameraFragment3 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!CameraFragment3.usingFrontCamera) {
			// The current camera is stopped and released first, so the device is free before
			// another camera is opened.
			if (CameraFragment3.camera != null) {
				CameraFragment3.camera.stopPreview();
				CameraFragment3.camera.setPreviewCallback(null);
				CameraFragment3.camera.release();
				CameraFragment3.camera = null;
			}
			int targetCameraId = 0;
			// Keeps the last front-facing id it finds; with none, id 0 is opened.
			for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
				Camera.CameraInfo camInfo = new Camera.CameraInfo();
				Camera.getCameraInfo(i, camInfo);
				if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					targetCameraId = i;
				}
			}

			CameraFragment3.camera = Camera.open(targetCameraId);
			Camera.Parameters parameters = CameraFragment3.camera.getParameters();
			List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
			if (sizes.size() > 0) {
				Camera.Size bestSize = sizes.get(0);
				for (int i = 0; i < sizes.size(); i++) {
					if (sizes.get(i).width > bestSize.width) {
						bestSize = sizes.get(i);
					}
				}
				parameters.setPictureSize(bestSize.width, bestSize.height);
			}

			CameraFragment3.camera.setParameters(parameters);
			CameraFragment3.camera.setDisplayOrientation(90);
			owner.restartPreview();
			// Set only after the preview restarts, so the next click takes the other branch.
			CameraFragment3.usingFrontCamera = true;
		} else {
			owner.startBackCamera();
			owner.restartPreview();
			CameraFragment3.usingFrontCamera = false;
		}
	}
}
