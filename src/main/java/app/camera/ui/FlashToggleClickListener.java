/*
 * Switches the CameraFragment6 camera flash between on and off, tints the flash icon red or white
 * to match and restarts the preview.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;

public class FlashToggleClickListener implements View.OnClickListener {

    public final CameraFragment6 fragment;

    public FlashToggleClickListener(CameraFragment6 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // While busy, the flash is left unchanged and only a toast is shown.
            if (CameraFragment6.busy) {
                Toast.makeText(fragment.getHostActivity(), "Flash not available", Toast.LENGTH_SHORT).show();
            } else {
                if (!fragment.flashOn) {
                    fragment.packageManager = fragment.getHostActivity().getPackageManager();
                    fragment.cameraParams = CameraFragment6.camera.getParameters();
                    fragment.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    // flashOn and the icon colour change only after setParameters succeeds, so a
                    // failure leaves them as they were.
                    CameraFragment6.camera.setParameters(fragment.cameraParams);
                    fragment.flashOn = true;
                    fragment.flashIcon.setTextColor(fragment.getResources().getColor(R.color.theamred));
                } else {
                    fragment.packageManager = fragment.getHostActivity().getPackageManager();
                    fragment.cameraParams = CameraFragment6.camera.getParameters();
                    fragment.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    CameraFragment6.camera.setParameters(fragment.cameraParams);
                    fragment.flashOn = false;
                    fragment.flashIcon.setTextColor(fragment.getResources().getColor(R.color.white));
                }

                // Restarting the preview makes the new parameters visible.
                fragment.startPreview();
            }
        } catch (Exception e) {
            // Ignore
        }
    }

}
