/*
 * Flips CameraFragment4 between a front-facing camera and its back camera, and records the choice
 * in the static frontCamera flag. Going to front releases the current camera and opens a
 * front-facing one at its widest picture size, turned 90 degrees. It then calls the owner's
 * startPreview. Going back calls startCamera and then startPreview.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

/**
 * Toggles between front and rear camera.
 */
public class CameraToggleListener implements View.OnClickListener {
	public final CameraFragment4 owner;

	public CameraToggleListener(CameraFragment4 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!CameraFragment4.frontCamera) {
			// The old camera is released before a new one is opened.
			if (CameraFragment4.camera != null) {
				CameraFragment4.camera.stopPreview();
				CameraFragment4.camera.setPreviewCallback(null);
				CameraFragment4.camera.release();
				CameraFragment4.camera = null;
			}

			int cameraId = 0;
			// The last front-facing id found wins; with none, id 0 is used.
			for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(i, info);
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					cameraId = i;
				}
			}

			CameraFragment4.camera = Camera.open(cameraId);
			Camera.Parameters param = CameraFragment4.camera.getParameters();
			List<Camera.Size> pSize = param.getSupportedPictureSizes();
			if (pSize.size() > 0) {
				Camera.Size size = pSize.get(0);
				// Widest width wins, and ties keep the earlier entry.
				for (int i = 0; i < pSize.size(); i++) {
					if (pSize.get(i).width > size.width) {
						size = pSize.get(i);
					}
				}
				param.setPictureSize(size.width, size.height);
			}

			CameraFragment4.camera.setParameters(param);
			CameraFragment4.camera.setDisplayOrientation(90);
			owner.startPreview();
			CameraFragment4.frontCamera = true;
		} else {
			owner.startCamera();
			owner.startPreview();
			CameraFragment4.frontCamera = false;
		}
	}
}
