/*
 * Click handler that toggles the flash on CameraFragment's static camera between "on" and "off".
 * It uses the fragment's isReady field as the current flash state and colors the flash icon red
 * when on and white when off. While isCaptureBusy is set, it only shows a toast. Any exception,
 * such as a null camera, is ignored.
 */
package app.camera.ui;

import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;

public class FlashToggleClickListener3 implements View.OnClickListener {

    public final CameraFragment fragment;

    public FlashToggleClickListener3(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            if (CameraFragment.isCaptureBusy) {
                Toast.makeText(this.fragment.getActivity(), "Flash not available", Toast.LENGTH_SHORT).show();
            } else {
                // isReady false means the flash is off, so this click turns it on. The field flips
                // only after setParameters succeeds, so a failed call leaves the state unchanged.
                if (!this.fragment.isReady) {
                    this.fragment.packageManager = this.fragment.getActivity().getPackageManager();
                    this.fragment.cameraParameters = CameraFragment.camera.getParameters();
                    this.fragment.cameraParameters.setFlashMode("on");
                    CameraFragment.camera.setParameters(this.fragment.cameraParameters);
                    this.fragment.isReady = true;
                    this.fragment.flashIcon.setTextColor(this.fragment.getResources().getColor(R.color.theamred));
                } else {
                    this.fragment.packageManager = this.fragment.getActivity().getPackageManager();
                    this.fragment.cameraParameters = CameraFragment.camera.getParameters();
                    this.fragment.cameraParameters.setFlashMode("off");
                    CameraFragment.camera.setParameters(this.fragment.cameraParameters);
                    this.fragment.isReady = false;
                    this.fragment.flashIcon.setTextColor(this.fragment.getResources().getColor(R.color.white));
                }

                // The preview restarts after each flash change.
                this.fragment.startPreview();
            }
        } catch (Exception ignored) {
        }
    }
}
