/*
 * Sets up CameraFragment2. It registers the owner as the surface holder callback, installs the
 * shutter, picture and postview callbacks, opens the camera and wires the capture button. It then
 * loads a JPEG file from a fixed pictures path. If that file exists, it hides the camera layout
 * and shows the image instead.
 */
package app.camera.ui;

import android.view.SurfaceHolder;
import android.view.View;

import app.camera.storage.ImageFileManager;

/**
 * Sets up surface callbacks and capture listeners and shows the saved image if it exists.
 */
public class CameraViewInitTask implements Runnable {
	public final CameraFragment2 owner;

	public CameraViewInitTask(CameraFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.surfaceHolder = owner.surfaceView.getHolder();
		owner.surfaceHolder.addCallback(owner);
		owner.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// The callbacks are stored on the owner before openCamera, so they are in place before any
		// capture can start.
		owner.shutterCallback = new SilentShutterCallback(owner);
		owner.pictureCallback = new EmptyPictureCallback2(owner);
		owner.postviewCallback = new PictureSaver(owner);
		owner.openCamera();
		owner.captureButton.setOnClickListener(new PictureSizeListener(owner));
		CameraFragment2 owner = this.owner;
		// File errors are caught here, after the camera setup above has already finished.
		try {
			owner.fileHelper = new ImageFileManager();
			owner.savedImage = owner.fileHelper.loadJpgFiles("/Pictures/MyCameraApp/Seven");
			String checkCaptureFile = owner.savedImage+"";

			// When the file exists, the image view replaces the camera layout; otherwise the
			// camera layout stays visible.
			if (owner.savedImage.exists()) {
				String loadedFileName = owner.savedImage+"";
				owner.hideCameraLayout.setVisibility(View.GONE);
				owner.firstImage.setVisibility(View.VISIBLE);
				owner.showImage(owner.firstImage,owner.savedImage);

			} else {
				String noFileFound = owner.savedImage+"";
			}
		} catch (Exception fileException) {
		}
	}
}
