/*
 * Toggles between front and back cameras based on the static CameraFragment.isFrontCamera flag.
 * Going to the front, it releases the shared device, opens a front-facing one with the first
 * reported picture size and restarts the preview. Going back, it delegates to openCamera, which
 * does its own release and preview start.
 */
package app.camera.listeners;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class CameraSwitchListener implements View.OnClickListener {

    private final CameraFragment cameraFragment;

    public CameraSwitchListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onClick(View arg0) {
        if(CameraFragment.isFrontCamera == false){
            if(CameraFragment.camera!=null){
                CameraFragment.camera.stopPreview();
                CameraFragment.camera.setPreviewCallback(null);
                CameraFragment.camera.release();
                CameraFragment.camera = null;
            }
            // Falls back to id 0 when no front camera exists, and keeps the last match when there
            // are several.
            int fontCameraId = 0;
            // Find the total number of cameras available
            int numberOfCameras = Camera.getNumberOfCameras();
            // Find the ID of the front-facing camera
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    fontCameraId = i;
                }
            }
            CameraFragment.camera = Camera.open(fontCameraId);
            Camera.Parameters parameters = CameraFragment.camera.getParameters();
            List<Camera.Size> imageSizes=parameters.getSupportedPictureSizes();
            Camera.Size imgSize=imageSizes.get(0);
            parameters.setPictureSize(imgSize.width, imgSize.height);
            CameraFragment.camera.setParameters( parameters );
            CameraFragment.camera.setDisplayOrientation(90);
            cameraFragment.startPreview();
            // Set only after the preview restarts, so an exception thrown above leaves the flag
            // unchanged.
            CameraFragment.isFrontCamera = true;
        }
        else{
            cameraFragment.openCamera();
            // openCamera has already started the preview; this call stops and restarts it once
            // more.
            cameraFragment.startPreview();
            CameraFragment.isFrontCamera = false;
        }
    }
}
