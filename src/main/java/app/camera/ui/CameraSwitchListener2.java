/*
 * Toggles CameraFragment5 between the front camera and the fragment's own camera set-up on each
 * click, using the static CameraFragment5.isBusy flag as the toggle state. When the flag is false
 * it releases the shared camera, opens the last front-facing camera found (id 0 if none), sets the
 * widest picture size, turns the display 90 degrees, starts the preview and sets the flag. When
 * the flag is true it calls openCamera and startPreview and clears the flag.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.view.View;

import java.util.List;

public class CameraSwitchListener2 implements View.OnClickListener {
    public final CameraFragment5 fragment;

    public CameraSwitchListener2(CameraFragment5 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!CameraFragment5.isBusy){
            if (CameraFragment5.camera != null) {
                CameraFragment5.camera.stopPreview();
                CameraFragment5.camera.setPreviewCallback(null);
                CameraFragment5.camera.release();
                CameraFragment5.camera = null;
            }

            int cameraId = 0;

            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                }
            }

            // Camera.open throws a RuntimeException if the camera cannot be opened; nothing in
            // this method catches it.
            CameraFragment5.camera = Camera.open(cameraId);
            Camera.Parameters cameraParameters = CameraFragment5.camera.getParameters();


            List supportedSizes = cameraParameters.getSupportedPictureSizes();
            if(supportedSizes.size()>0) {
                Size sz, largestSize;
                largestSize = (Size) supportedSizes.get(0);
                for (int i = 0; i < supportedSizes.size(); i++) {
                    sz = (Size) supportedSizes.get(i);
                    // The strict comparison keeps the first of equal widths: 1280x720 followed by
                    // 1280x960 keeps 1280x720.
                    if (sz.width > largestSize.width) {
                        largestSize = (Size) supportedSizes.get(i);
                    }
                }
                cameraParameters.setPictureSize(largestSize.width, largestSize.height);
            }

            CameraFragment5.camera.setParameters(cameraParameters);
            CameraFragment5.camera.setDisplayOrientation(90);

            fragment.startPreview();

            CameraFragment5.isBusy = true;

        }else{

            fragment.openCamera();
            fragment.startPreview();

            CameraFragment5.isBusy = false;

        }
    }
}
