/*
 * Deferred setup posted by CameraFragment.onCreateView. It takes the SurfaceView's holder and
 * registers the fragment as its callback, creates the shutter, raw and JPEG callbacks, opens the
 * back camera, then attaches the capture click listener and creates the fragment's Handler.
 * openCamera starts the preview through surfaceHolder, so the holder has to be assigned before
 * that call.
 */
package app.camera.listeners;

import android.os.Handler;
import android.view.SurfaceHolder;

public class CameraInitRunnable implements Runnable {

    private final CameraFragment cameraFragment;

    public CameraInitRunnable(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void run() {
        cameraFragment.surfaceHolder = cameraFragment.surfaceView.getHolder();
        cameraFragment.surfaceHolder.addCallback(cameraFragment);
        // Push-buffer surfaces are required for camera preview on old Android versions; newer
        // versions set this automatically and ignore the call.
        cameraFragment.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        cameraFragment.shutterCallback = new ShutterNoopCallback(cameraFragment);
        cameraFragment.pictureCallback = new PictureNoopCallback(cameraFragment);
        cameraFragment.jpegCallback = new PictureSaveCallback(cameraFragment);
        cameraFragment.openCamera();
        cameraFragment.captureLayout.setOnClickListener(new CaptureClickListener(cameraFragment));
        cameraFragment.handler  = new Handler();
    }
}
