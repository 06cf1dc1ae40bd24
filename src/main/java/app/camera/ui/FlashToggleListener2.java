/*
 * Flash toggle for CameraFragment4. While the static front-camera flag is set it only shows a
 * toast. Otherwise it switches the camera's flash mode between "on" and "off", records the state
 * in flashOn, colours the icon theamred when on and white when off, and restarts the preview.
 */
package app.camera.ui;

import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;

public class FlashToggleListener2 implements View.OnClickListener {
    public final CameraFragment4 fragment;
    public FlashToggleListener2(CameraFragment4 fragment){this.fragment = fragment;}

    @Override
    public void onClick(View view){
        try

        {
            if (CameraFragment4.frontCamera)
            {
                Toast.makeText(this.fragment.getActivity(), "Flash not available", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!this.fragment.flashOn)
            {
                this.fragment.packageManager = this.fragment.getActivity().getPackageManager();
                // Fresh parameters are read each time so that settings already applied are carried
                // over when they are written back.
                this.fragment.cameraParams = CameraFragment4.camera.getParameters();
                this.fragment.cameraParams.setFlashMode("on");
                CameraFragment4.camera.setParameters(this.fragment.cameraParams);
                // flashOn changes only after setParameters succeeds, so a rejected mode leaves the
                // recorded state as it was.
                this.fragment.flashOn = true;
                this.fragment.flashIcon.setTextColor(this.fragment.getResources().getColor(R.color.theamred));

            }
            else
            {
                this.fragment.packageManager = this.fragment.getActivity().getPackageManager();
                this.fragment.cameraParams = CameraFragment4.camera.getParameters();
                this.fragment.cameraParams.setFlashMode("off");
                CameraFragment4.camera.setParameters(this.fragment.cameraParams);
                this.fragment.flashOn = false;
                this.fragment.flashIcon.setTextColor(this.fragment.getResources().getColor(R.color.white));
            }
            this.fragment.startPreview();
            return;

        }
        catch (Exception e) {}
    }
}
