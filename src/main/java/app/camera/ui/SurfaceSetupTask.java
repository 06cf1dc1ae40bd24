/*
 * Runnable that prepares CameraFragment8's capture screen in a fixed order: it registers the
 * fragment as callback of its surface holder, installs the shutter, raw and JPEG callbacks, opens
 * the camera, wires the capture layout's click listener, and finally shows a saved image from the
 * Eight folder when one exists.
 */
package app.camera.ui;

import android.view.SurfaceHolder;
import android.view.View;

import app.camera.storage.ImageFileManager;

public class SurfaceSetupTask implements Runnable {

    public final CameraFragment8 surfaceFragment;

    public SurfaceSetupTask(CameraFragment8 surfaceFragment) {
        this.surfaceFragment = surfaceFragment;
    }

    @Override
    public void run() {
        // Initialize surface holder
        surfaceFragment.surfaceHolder = surfaceFragment.surfaceView.getHolder();
        // The fragment itself receives the surface created, changed and destroyed events from here
        // on.
        surfaceFragment.surfaceHolder.addCallback(surfaceFragment);
        surfaceFragment.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Load callbacks
        surfaceFragment.shutterCallback = new ShutterSoundCallback(surfaceFragment);
        surfaceFragment.rawCallback = new NoOpPictureCallback(surfaceFragment);
        // These fields are filled before the camera opens and before the capture layout gets its
        // click listener.
        surfaceFragment.jpegCallback = new EightPictureCallback(surfaceFragment);

        // Open camera and set listener
        surfaceFragment.openCamera();
        surfaceFragment.captureLayout.setOnClickListener(new CameraSettingsListener(surfaceFragment));

        // Initialize file handling and show the saved image if it exists
        try {
            // Any exception from loading or showing the file is caught and ignored, and the setup
            // steps above stay in effect.
            surfaceFragment.folderManager = new ImageFileManager();
            surfaceFragment.mediaFolder = surfaceFragment.folderManager.loadJpgFiles("/Pictures/MyCameraApp/Eight");
            String path = "" + surfaceFragment.mediaFolder;
            // If the loaded file exists, the hidden-camera layout and first image view are shown
            // and the file is drawn into that view; otherwise no view changes.
            if (surfaceFragment.mediaFolder.exists()) {
                String existingPath = "" + surfaceFragment.mediaFolder;
                surfaceFragment.hideCameraLayout.setVisibility(View.VISIBLE);
                surfaceFragment.firstImageView.setVisibility(View.VISIBLE);
                surfaceFragment.showCapturedImage(surfaceFragment.firstImageView, surfaceFragment.mediaFolder);
            } else {
                String missingPath = "" + surfaceFragment.mediaFolder;
            }
        } catch (Exception ignored) {
        }
    }
}
