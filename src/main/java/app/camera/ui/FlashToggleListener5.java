/*
 * Toggles the flash on CameraFragment2's static camera between FLASH_MODE_ON and FLASH_MODE_OFF,
 * tracking the state in flashOn and coloring flashIcon red when on and white when off. When
 * flashUnavailable is set it only shows a toast. Each change reads the current parameters, sets
 * the flash mode, writes them back and restarts the preview. Any exception, such as no open
 * camera, is swallowed.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;

public class FlashToggleListener5 implements View.OnClickListener {
    public final CameraFragment2 previewFragment;
    @Override
    public void onClick(View view) {
        try {
            if (CameraFragment2.flashUnavailable) {

                Toast.makeText(previewFragment
                                .getActivity(),
                        "Flash not available", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // flashOn flips only after setParameters succeeds, so a rejected mode leaves the
                // old state and icon color.
                if (!previewFragment.flashOn) {
                    previewFragment.packageManager = previewFragment
                            .getActivity().getPackageManager();

                    previewFragment.cameraParameters = CameraFragment2.camera
                            .getParameters();
                    previewFragment.cameraParameters
                            .setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    CameraFragment2.camera
                            .setParameters(previewFragment.cameraParameters);
                    previewFragment.flashOn = true;
                    previewFragment.flashIcon.setTextColor(previewFragment.
                            getResources().getColor(R.color.theamred));
                } else {
                    previewFragment.packageManager = previewFragment
                            .getActivity().getPackageManager();

                    previewFragment.cameraParameters = CameraFragment2.camera
                            .getParameters();
                    previewFragment.cameraParameters
                            .setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    CameraFragment2.camera
                            .setParameters(previewFragment.cameraParameters);
                    previewFragment.flashOn = false;
                    previewFragment.flashIcon.setTextColor(previewFragment.getResources()
                            .getColor(R.color.white));
                }
                // Restarted after either branch so the preview continues with the new parameters.
                previewFragment.startPreview();
            }
        } catch (Exception e) {
        }
    };

    public FlashToggleListener5(CameraFragment2 previewFragment) {
        this.previewFragment = previewFragment;
    }
}
