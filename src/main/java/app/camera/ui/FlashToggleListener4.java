/*
 * Toggles the back camera's flash between on and off from a click, keeping the fragment's flashOn
 * flag and icon color in step with the camera. In simulated mode it only shows a toast. Otherwise
 * it reads the shared static camera's parameters, sets the new flash mode, writes them back and
 * restarts the preview. Any exception in these steps is caught and ignored.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;

public class FlashToggleListener4 implements View.OnClickListener {
    public final CameraFragment7 flashFragment;

    public FlashToggleListener4(CameraFragment7 flashFragment) {
        this.flashFragment = flashFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // Simulated mode returns before any camera access, so flashOn never changes there.
            if (CameraFragment7.isSimulated) {
                Toast.makeText(flashFragment.getActivity(), "Flash not available", Toast.LENGTH_SHORT).show();
                return;
            }


            // flashOn drives the choice: false sets FLASH_MODE_ON and red, true sets
            // FLASH_MODE_OFF and white.
            if (!flashFragment.flashOn) {
                flashFragment.packageManager = flashFragment.getActivity().getPackageManager();
                flashFragment.cameraParameters = CameraFragment7.camera.getParameters();
                flashFragment.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                CameraFragment7.camera.setParameters(flashFragment.cameraParameters);
                // The flag flips only after setParameters returns, so a throw there leaves flashOn
                // as it was.
                flashFragment.flashOn = true;
                flashFragment.flashIcon.setTextColor(flashFragment.getResources().getColor(R.color.theamred));
            } else {
                flashFragment.packageManager = flashFragment.getActivity().getPackageManager();
                flashFragment.cameraParameters = CameraFragment7.camera.getParameters();
                flashFragment.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                CameraFragment7.camera.setParameters(flashFragment.cameraParameters);
                flashFragment.flashOn = false;
                flashFragment.flashIcon.setTextColor(flashFragment.getResources().getColor(R.color.white));
            }
            // The preview is restarted after the new parameters are applied.
            flashFragment.startPreview();
        } catch (Exception e) {
        }
    }
}
