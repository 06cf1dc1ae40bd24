/*
 * Deferred setup for CameraFragment3 that registers the fragment as surface callback, creates the
 * picture callbacks, opens the back camera, enables capture and shows earlier images.
 */
package app.camera.ui;

import android.os.Handler;
import android.view.SurfaceHolder;

public class InitSurfaceTask implements Runnable {

    public final CameraFragment3 fragment;

    public InitSurfaceTask(CameraFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.surfaceHolder = fragment.surfaceView.getHolder();
        fragment.surfaceHolder.addCallback(fragment);
        // The surface type setting is ignored on API 11 and later, which manage buffers
        // themselves.
        fragment.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        fragment.shutterCallback = new ShutterCallbackNoop(fragment);
        fragment.rawCallback = new EmptyPictureCallback3(fragment);
        // The callbacks are assigned before the capture listener below, so a tap cannot fire
        // before they exist.
        fragment.jpegCallback = new PicturePersister(fragment);
        fragment.startBackCamera();
        fragment.captureLayout.setOnClickListener(new PictureSizeListener2(fragment));
        fragment.handler = new Handler();

        fragment.showCapturedImagesByUrls();
    }

}
