/*
 * Switches CameraFragment8 between a front-facing camera opened here and whatever the owner's
 * openCamera opens, using the static flashUnavailable flag to remember which is live. When the
 * flag is false it releases the shared static camera, opens the front camera with the widest
 * supported picture size and a 90 degree display orientation, starts the preview and sets the
 * flag. When the flag is true it reopens the owner's camera and clears the flag.
 * FlashToggleClickListener2 reads the same flag and only shows a toast while it is true.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class CameraSwitchClickListener2 implements View.OnClickListener {
    public final CameraFragment8 owner;

    @Override
    public void onClick(View view) {
        if (!CameraFragment8.flashUnavailable) {
            Camera camera = CameraFragment8.camera;
            if (camera != null) {

                camera.stopPreview();
                CameraFragment8.camera.setPreviewCallback(null);
                CameraFragment8.camera.release();
                CameraFragment8.camera = null;
            }
            int defaultCameraId = 0;
            // Keeps the last index that reports front facing. With camera 0 facing back and camera
            // 1 facing front the result is 1. With no front camera it stays 0.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {

                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

                Camera.getCameraInfo(i, cameraInfo);

                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    defaultCameraId = i;
                }
            }
            CameraFragment8.camera = Camera.open(defaultCameraId);
            Camera.Parameters params = CameraFragment8.camera.getParameters();
            List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
            if (pictureSizes.size() > 0) {
                Camera.Size maxWidthSize = pictureSizes.get(0);
                for (int i = 0; i < pictureSizes.size(); i++) {
                    // Ties keep the earliest size. Widths 640, 1920, 1280 select 1920.
                    if (pictureSizes.get(i).width > maxWidthSize.width) {
                        maxWidthSize = pictureSizes.get(i);
                    }
                }
                params.setPictureSize(maxWidthSize.width, maxWidthSize.height);
            }
            CameraFragment8.camera.setParameters(params);
            CameraFragment8.camera.setDisplayOrientation(90);
            owner.startPreview();

            CameraFragment8.flashUnavailable = true;
        } else {
            owner.openCamera();
            owner.startPreview();
            CameraFragment8.flashUnavailable = false;
        }
    }

    public CameraSwitchClickListener2(CameraFragment8 owner) {
        this.owner = owner;
    }
}
