/*
 * Prepares CameraFragment6 for capture. It registers the fragment on its surface holder, installs
 * the shutter, raw and JPEG callbacks, opens the camera, and only then binds ShutterClickListener
 * to the capture button. After that it looks for a saved JPG under /Pictures/MyCameraApp/Fifth
 * and, if the file exists, shows it in firstImageView.
 */
package app.camera.ui;

import android.view.SurfaceHolder;
import android.view.View;

import app.camera.storage.ImageFileManager;

public class PreviewSetupRunnable implements Runnable {
    public final CameraFragment6 fragment;

    public PreviewSetupRunnable(CameraFragment6 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CameraFragment6 owner = this.fragment;
        owner.surfaceHolder = owner.surfaceView.getHolder();
        owner.surfaceHolder.addCallback(owner);
        owner.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        owner.shutterCallback = new PreviewShutterCallback(owner);
        owner.rawPictureCallback = new PreviewPictureCallback(owner);
        owner.jpegPictureCallback = new ImageSaveCallback(owner);
        owner.openCamera();
        owner.captureButton.setOnClickListener(new ShutterClickListener(owner));
        // A failure while loading or showing the saved image is caught here, so the camera setup
        // above stays in place.
        try {
            owner.fileHelper = new ImageFileManager();
            owner.savedFile = owner.fileHelper.loadJpgFiles("/Pictures/MyCameraApp/Fifth");
            if (owner.savedFile.exists()) {
                owner.hideCameraLayout.setVisibility(View.VISIBLE);
                owner.firstImageView.setVisibility(View.VISIBLE);
                owner.showImage(owner.firstImageView, owner.savedFile);
            }
        } catch (Exception e) {
        }
    }
}
