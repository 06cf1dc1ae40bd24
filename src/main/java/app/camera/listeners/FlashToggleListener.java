/*
 * Click handler that toggles the back camera's flash between on and off, using the fragment's
 * flashOn flag to decide the next mode and showing the state in the icon colour. On the front
 * camera it only shows a toast. Any exception, such as camera still being null before setup, is
 * swallowed and the click has no effect.
 */
package app.camera.listeners;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;

public class FlashToggleListener implements View.OnClickListener {


    private final CameraFragment cameraFragment;

    public FlashToggleListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onClick(View v) {
        try{
            if(CameraFragment.isFrontCamera==true){
                Toast.makeText(cameraFragment.getActivity() ,"Flash not available" , Toast.LENGTH_SHORT).show();
            }
            else{

                if(!cameraFragment.flashOn){
                    cameraFragment.packageManager = cameraFragment.getActivity().getPackageManager();
                    cameraFragment.cameraParameters = CameraFragment.camera.getParameters();
                    // FLASH_MODE_ON fires the flash on each picture taken; it does not light the
                    // flash during preview.
                    cameraFragment.cameraParameters.setFlashMode( Camera.Parameters.FLASH_MODE_ON );
                    CameraFragment.camera.setParameters( cameraFragment.cameraParameters );
                    cameraFragment.flashOn = true;
                    cameraFragment.flashIcon.setTextColor(cameraFragment.getResources().getColor(R.color.theamred));
                }
                else{
                    cameraFragment.packageManager = cameraFragment.getActivity().getPackageManager();
                    cameraFragment.cameraParameters = CameraFragment.camera.getParameters();
                    cameraFragment.cameraParameters.setFlashMode( Camera.Parameters.FLASH_MODE_OFF );
                    CameraFragment.camera.setParameters( cameraFragment.cameraParameters );
                    cameraFragment.flashOn = false;
                    cameraFragment.flashIcon.setTextColor(cameraFragment.getResources().getColor(R.color.white));
                }
                // Restarts the preview after the parameter change.
                cameraFragment.startPreview();
            }
        }
        catch(Exception e){

        }
    }

}
