/*
 * Runnable that wires up the owning fragment's camera view: it registers the fragment as callback
 * for the surface holder, builds the shutter, raw and JPEG callbacks, starts the camera and hooks
 * the capture click handler. It then looks up a saved JPEG under the Pictures subfolder given
 * below and, when that file exists, reveals the image overlay and shows the image in the first
 * image view.
 */
package app.camera.ui;

import android.view.SurfaceHolder;
import android.view.View;

import app.camera.storage.ImageFileManager;

public class CameraViewInitializer implements Runnable{
    public final CameraFragment4 owner;

    public CameraViewInitializer(CameraFragment4 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.surfaceHolder = owner.surfaceView.getHolder();
        // The owner must implement SurfaceHolder.Callback, so surface events go back to the
        // fragment.
        owner.surfaceHolder.addCallback(owner);
        owner.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Build image callbacks
        owner.shutterCallback = new ShutterSoundListener(owner);
        owner.rawPictureCallback = new EmptyPictureCallback4(owner);
        owner.jpegPictureCallback = new PictureSaver2(owner);

        // Start the camera preview.
        owner.startCamera();

        owner.captureLayout.setOnClickListener(new CaptureClickListener2(owner));

        // Any exception while loading or showing the saved image is swallowed, so the camera setup
        // above stays in effect.
        try {
            owner.imageHelperA = new ImageFileManager();
            owner.savedFile = owner.imageHelperA.loadJpgFiles(	"/Pictures/MyCameraApp/Sixth"	);
            String filePath 	= 	""+owner.savedFile	;
            if(	owner.savedFile.exists()	) {
                String decodeFile = ""+ owner.savedFile;
                owner.hideCameraLayout.setVisibility(View.VISIBLE);
                owner.firstImageView.setVisibility(View.VISIBLE);

                owner.showSavedImage(owner.firstImageView,owner.savedFile);
            }	else	{
                String	nofile	=	""+owner.savedFile;
            }
        }catch(Exception	evt)	{

        }
    }
}
