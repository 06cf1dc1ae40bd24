/*
 * Sets up the camera for CameraFragment5 when run. It registers the fragment as the surface
 * callback, installs the shutter, raw and JPEG callbacks, opens the camera and attaches a
 * focus-then-capture listener to the capture button. If a saved image already exists under
 * "/Pictures/MyCameraApp/First", it shows that image over the preview.
 */
package app.camera.ui;

import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;

import app.camera.storage.ImageFileManager;

public class CameraInitRunnable implements Runnable {
    public final CameraFragment5 fragment;

    public CameraInitRunnable(CameraFragment5 fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        fragment.surfaceHolder = fragment.surfaceView.getHolder();
        fragment.surfaceHolder.addCallback(fragment);
        // Push buffers were required for camera previews on older Android versions; newer versions
        // ignore this setting.
        fragment.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        fragment.shutterCallback = new NoOpShutterCallback(fragment);
        fragment.rawCallback = new NoOpPictureCallback2(fragment);
        fragment.jpegCallback = new FirstPictureCallback(fragment);
        fragment.openCamera();


        fragment.captureBtn.setOnClickListener(new CameraFocusClickListener(fragment));
        fragment.handle = new Handler();

        // Show the first image if it has already been saved
        try {
            fragment.fileManager = new ImageFileManager();
            // Any exception during the lookup or display is swallowed, so the camera setup above
            // stays in effect even when no image can be shown.
            fragment.imageDir = fragment.fileManager.loadJpgFiles("/Pictures/MyCameraApp/First");
            String path = "" + fragment.imageDir;
            if (fragment.imageDir.exists()) {
                String existingPath = "" + fragment.imageDir;
                fragment.hideCamera.setVisibility(View.VISIBLE);
                fragment.imageFirst.setVisibility(View.VISIBLE);
                fragment.showImage(fragment.imageFirst, fragment.imageDir);
            }
        } catch (Exception e) {
        }

    }

}
