/*
 * Click handler that flips CameraFragment's shared static camera between a front-facing camera and
 * the one the fragment's openCamera opens, with the static isCaptureBusy flag as the switch state.
 * A false flag releases the current camera, opens the front camera with its widest picture size,
 * starts the preview and sets the flag; a true flag reopens through the fragment, restarts the
 * preview and clears it.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

import java.util.List;

public class CameraToggleListener2 implements View.OnClickListener {

    public final CameraFragment cameraFragment;

    public CameraToggleListener2(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onClick(View v) {
        if (!CameraFragment.isCaptureBusy) {
            if (CameraFragment.camera != null) {
                // The old camera must be released and nulled before Camera.open below, which fails
                // if the device is still held.
                CameraFragment.camera.stopPreview();
                CameraFragment.camera.setPreviewCallback(null);
                CameraFragment.camera.release();
                CameraFragment.camera = null;
            }

            // use the last front-facing camera, camera 0 if there is none
            int cameraId = 0;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                }
            }
            CameraFragment.camera = Camera.open(cameraId);
            Camera.Parameters cameraParameters = CameraFragment.camera.getParameters();

            List<Camera.Size> pictureSizes = cameraParameters.getSupportedPictureSizes();

            // With no supported sizes the default picture size stays.
            if (pictureSizes.size() > 0) {
                Camera.Size largestPictureSize = pictureSizes.get(0);

                for (int i = 0; i < pictureSizes.size(); i++) {
                    // Only a strictly wider size replaces the current pick, so among equal widths
                    // the first listed wins; e.g. 1280x720, 1280x960 keeps 1280x720.
                    if (pictureSizes.get(i).width > largestPictureSize.width) {
                        largestPictureSize = pictureSizes.get(i);
                    }
                }
                cameraParameters.setPictureSize(largestPictureSize.width,
                        largestPictureSize.height);
            }

            CameraFragment.camera.setParameters(cameraParameters);
            // The preview is shown rotated 90 degrees clockwise.
            CameraFragment.camera.setDisplayOrientation(90);
            cameraFragment.startPreview();
            CameraFragment.isCaptureBusy = true;
        } else if (CameraFragment.isCaptureBusy) {
            cameraFragment.openCamera();
            cameraFragment.startPreview();
            CameraFragment.isCaptureBusy = false;
        }
    }
}
