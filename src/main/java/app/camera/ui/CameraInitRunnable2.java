/*
 * Sets up a CameraFragment7 page: binds its surface holder with the fragment as callback, installs
 * the shutter, raw and JPEG callbacks before opening the camera and wiring the capture button,
 * then creates the fragment's handler. It then looks for a stored JPEG under
 * /Pictures/MyCameraApp/Fourth and, if the file exists, shows it over the camera with showImage.
 */
package app.camera.ui;

import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;

import app.camera.storage.ImageFileManager;

public class CameraInitRunnable2 implements Runnable {
    public final CameraFragment7 cameraScreen;
    public void run() {
        cameraScreen.surfaceHolder = cameraScreen.surfaceView.getHolder();
        cameraScreen.surfaceHolder.addCallback(cameraScreen);
        // SURFACE_TYPE_PUSH_BUFFERS is needed for a camera preview on old Android versions and
        // ignored on newer ones.
        cameraScreen.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        cameraScreen.shutterCallback = new ShutterListener(cameraScreen);

        cameraScreen.rawCallback = new PictureTakenListener(cameraScreen);
        cameraScreen.jpegCallback = new PictureSavingCallback(cameraScreen);
        cameraScreen.openCamera();
        cameraScreen.captureButton.setOnClickListener(new CapturePhotoListener(cameraScreen));

        cameraScreen.handler = new Handler();
        CameraFragment7 cameraFragment = cameraScreen;
        try {
            cameraFragment.photoStorage = new ImageFileManager();

            String s = "/Pictures/MyCameraApp/Fourth";
            cameraFragment.imageFile = cameraFragment.photoStorage.loadJpgFiles(s);
            String a = "" + cameraFragment.imageFile;

            // With no stored file the live preview stays in front; any exception in the lookup is
            // swallowed with the same result.
            if (cameraFragment.imageFile.exists()) {

                String p = "" + cameraFragment.imageFile;
                cameraFragment.hideCameraLayout.setVisibility(View.VISIBLE);
                cameraFragment.firstImageView.setVisibility(View.VISIBLE);
                cameraFragment.showImage(cameraFragment.firstImageView, cameraFragment.imageFile);
            }
            else
            {
                String pl = "" + cameraFragment.imageFile;
            }
        }
        catch (Exception e)
        {

        }
    }
    public CameraInitRunnable2(CameraFragment7 cameraScreen) {
        this.cameraScreen = cameraScreen;
    };
}
