/*
 * Toggles the flash mode of CameraFragment8's shared camera between on and off. The state is kept
 * in owner.flashOn, and flashIcon is tinted theamred when on and white when off. While the static
 * flashUnavailable flag is true, which CameraSwitchClickListener2 sets after opening the front
 * camera, a click only shows a toast.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;

public class FlashToggleClickListener2 implements View.OnClickListener {
    public final CameraFragment8 owner;

    public FlashToggleClickListener2(CameraFragment8 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            if (CameraFragment8.flashUnavailable) {
                Toast.makeText(owner.getActivity(), "Flash not available",
                        Toast.LENGTH_SHORT).show();
            } else {

                if (!owner.flashOn) {
                    owner.packageManager = owner.getActivity().getPackageManager();
                    // Parameters are read fresh from the camera and written back whole, so
                    // settings other than the flash mode keep the values the camera reports.
                    owner.cameraParameters = CameraFragment8.camera.getParameters();
                    owner.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    CameraFragment8.camera.setParameters(owner.cameraParameters);
                    owner.flashOn = true;
                    owner.flashIcon.setTextColor(owner.getResources().getColor(R.color.theamred));
                } else {

                    owner.packageManager = owner.getActivity().getPackageManager();
                    owner.cameraParameters = CameraFragment8.camera.getParameters();
                    owner.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    CameraFragment8.camera.setParameters(owner.cameraParameters);
                    owner.flashOn = false;
                    owner.flashIcon.setTextColor(owner.getResources().getColor(R.color.white));
                }

                // The preview is restarted after either change.
                owner.startPreview();
            }
        } catch (Exception e) {
        }
    }
}
