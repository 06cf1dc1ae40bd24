/*
 * Click handler that toggles the camera flash between on and off for the owning fragment, using
 * the fragment's captured field as the current flash state. Each toggle reads the shared camera's
 * parameters, sets the new flash mode, writes them back, recolors the flash label and restarts the
 * preview.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;

public class FlashToggleListener3 implements View.OnClickListener{
    public final CameraFragment5 owner;

    public FlashToggleListener3(CameraFragment5 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)  {
        try {

            // While the shared isBusy flag is set, the flash is left unchanged and only a short
            // message is shown.
            if (CameraFragment5.isBusy){

                Toast.makeText(owner.getActivity(), "Flash not available", Toast.LENGTH_SHORT).show();

            } else {


                if (!owner.captured) {

                    owner.packageManager = owner.getActivity().getPackageManager();

                    // Expects the static camera to be open; a null camera throws here, and the
                    // catch below rethrows it to the caller.
                    owner.cameraParameters = CameraFragment5.camera.getParameters();
                    owner.cameraParameters .setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    CameraFragment5.camera.setParameters(owner.cameraParameters);
                    owner.captured = true;
                    owner.flash.setTextColor(owner.getResources().getColor(R.color.theamred));

                    owner.startPreview();

                } else {

                    owner.packageManager = owner.getActivity().getPackageManager();
                    owner.cameraParameters = CameraFragment5.camera.getParameters();
                    owner.cameraParameters .setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    CameraFragment5.camera.setParameters(owner.cameraParameters);
                    owner.captured = false;
                    owner.flash.setTextColor(owner.getResources().getColor(R.color.white));

                    owner.startPreview();
                }
            }
        }catch (Exception ex) {
            throw ex;
        }
    }
}
