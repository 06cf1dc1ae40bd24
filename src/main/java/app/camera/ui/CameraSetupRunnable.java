/*
 * Deferred setup step for a CameraFragment. It registers the fragment as the callback of its
 * SurfaceView's holder, installs the shutter, picture and JPEG callbacks, opens the camera, wires
 * the capture button and creates the handler. If a saved JPEG is found for the "Third" folder, it
 * shows that image over the live view.
 */
package app.camera.ui;

import android.os.Handler;
import android.view.View;

import app.camera.storage.ImageFileManager;

public class CameraSetupRunnable implements Runnable{

    public CameraSetupRunnable(CameraFragment fragment)
    {
        this.fragment = fragment;
    }

    public final CameraFragment fragment;

    @Override
    public void run()
    {
        this.fragment.surfaceHolder = this.fragment.surfaceView.getHolder();
        this.fragment.surfaceHolder.addCallback(this.fragment);
        // Type 3 is SURFACE_TYPE_PUSH_BUFFERS, which old Android versions need for camera previews
        // and later ones ignore.
        this.fragment.surfaceHolder.setType(3);

        this.fragment.shutterCallback = new EmptyShutterCallback(this.fragment);
        this.fragment.pictureCallback = new EmptyPictureCallback(this.fragment);
        this.fragment.jpegCallback = new PictureSaveCallback(this.fragment);
        this.fragment.openCamera();

        this.fragment.captureLayout.setOnClickListener(new CaptureClickListener(this.fragment));

        // The handler exists only after this task has run, so code using fragment.handler depends
        // on it having run.
        this.fragment.handler = new Handler();

        // Show the saved picture if it already exists
        try
        {
            this.fragment.pathResolver = new ImageFileManager();
            this.fragment.imageFile = this.fragment.pathResolver.loadJpgFiles("/Pictures/MyCameraApp/Third");
            if (this.fragment.imageFile.exists())
            {
                this.fragment.hideCameraLayout.setVisibility(View.VISIBLE);
                this.fragment.firstImageView.setVisibility(View.VISIBLE);
                this.fragment.showImage(this.fragment.firstImageView, this.fragment.imageFile);
            }
        }
        catch (Exception e) {}
    }
}
