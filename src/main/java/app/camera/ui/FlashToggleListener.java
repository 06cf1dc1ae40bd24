/*
 * Flash toggle for CameraFragment3, using capturePending as the flash-on flag. On the front camera
 * it only shows a toast. Otherwise it flips the flash mode, colours the icon red when flash is on
 * and white when off, and restarts the preview.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;

public class FlashToggleListener implements android.view.View.OnClickListener {
    public final CameraFragment3 cameraFragment;

    public FlashToggleListener(CameraFragment3 CameraFragment3) {
        cameraFragment = CameraFragment3;
    }

    @Override
    public void onClick(View view) {
        try {
        	if (CameraFragment3.usingFrontCamera) {
        		Toast.makeText(cameraFragment.getActivity(), "Flash not available", Toast.LENGTH_SHORT).show();
            	return;
				
			} else {
				// capturePending false means flash is currently off, so this branch turns it on.
				// The true branch turns it off.
				if (!cameraFragment.capturePending) {
					cameraFragment.packageManager = cameraFragment.getActivity().
							getPackageManager();
					cameraFragment.cameraParameters = CameraFragment3.camera.getParameters();
					cameraFragment.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
					// capturePending changes only after setParameters returns. If getParameters or
					// setParameters throws, the catch leaves the flag and icon colour as they
					// were.
					CameraFragment3.camera.setParameters(cameraFragment.cameraParameters);
					cameraFragment.capturePending = true;
					cameraFragment.flashIcon.setTextColor(cameraFragment.getResources().getColor(
							R.color.theamred));
				} else {
					cameraFragment.packageManager = cameraFragment.getActivity().
							getPackageManager();
					cameraFragment.cameraParameters = CameraFragment3.camera.getParameters();
					cameraFragment.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					CameraFragment3.camera.setParameters(cameraFragment.cameraParameters);
					cameraFragment.capturePending = false;
					cameraFragment.flashIcon.setTextColor(cameraFragment.getResources().getColor(
							R.color.white));
				}
				// The preview is restarted after either change.
				cameraFragment.restartPreview();
			}
        } catch (Exception e) {
        }
    }
}
