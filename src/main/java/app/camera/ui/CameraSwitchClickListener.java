/*
 * Switches CameraFragment7 between a front-facing camera opened here and whatever the owner's
 * openCamera opens, using the static isSimulated flag to remember which is live. When the flag is
 * false it releases the shared static camera, opens the front camera with the widest supported
 * picture size and a 90 degree display orientation, starts the owner's preview and sets the flag.
 * When the flag is true it lets the owner open its camera, restarts the preview and clears the
 * flag.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class CameraSwitchClickListener implements View.OnClickListener {
    public final CameraFragment7 owner;

    @Override
    public void onClick(View view) {
        if (!CameraFragment7.isSimulated) {
            Camera camera = CameraFragment7.camera;
            if (camera != null) {

                camera.stopPreview();
                CameraFragment7.camera.setPreviewCallback(null);
                CameraFragment7.camera.release();
                CameraFragment7.camera = null;
            }
            int defaultCameraId = 0;
            // Keeps the last index that reports front facing. With camera 0 facing back and camera
            // 1 facing front the loop ends at 1. With no front camera the id stays 0.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {

                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

                Camera.getCameraInfo(i, cameraInfo);

                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    defaultCameraId = i;
                }
            }
            CameraFragment7.camera = Camera.open(defaultCameraId);
            Camera.Parameters params = CameraFragment7.camera.getParameters();
            List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
            if (pictureSizes.size() > 0) {
                Camera.Size maxWidthSize = pictureSizes.get(0);
                for (int i = 0; i < pictureSizes.size(); i++) {
                    // The strict comparison keeps the earliest of equal widths. Widths 640, 1920,
                    // 1280 select 1920, and its own height is used with it.
                    if (pictureSizes.get(i).width > maxWidthSize.width) {
                        maxWidthSize = pictureSizes.get(i);
                    }
                }
                params.setPictureSize(maxWidthSize.width, maxWidthSize.height);
            }
            CameraFragment7.camera.setParameters(params);
            CameraFragment7.camera.setDisplayOrientation(90);
            owner.startPreview();

            CameraFragment7.isSimulated = true;
        } else {
            owner.openCamera();
            owner.startPreview();
            CameraFragment7.isSimulated = false;
        }
    }

    public CameraSwitchClickListener(CameraFragment7 owner) {
        this.owner = owner;
    }
}
