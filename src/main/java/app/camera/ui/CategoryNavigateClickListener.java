/*
 * Click handler that dismisses the fragment's dialog, releases CameraFragment's shared static
 * camera if one is open, and then starts Category_Activity.
 */
package app.camera.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class CategoryNavigateClickListener implements View.OnClickListener {

    public final CameraFragment fragment;

    public CategoryNavigateClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public void onClick(View v) {
        // Dismiss dialog first
        this.fragment.alertDialog.dismiss();

        // Release camera and clear callbacks if camera instance exists
        Camera activeCamera = CameraFragment.camera;
        // The preview callback is cleared and the device released before the next activity starts.
        // The static field is nulled so later checks see no camera.
        if (activeCamera != null) {
            activeCamera.stopPreview();
            CameraFragment.camera.setPreviewCallback(null);
            CameraFragment.camera.release();
            CameraFragment.camera = null;
        }

        // Navigate to the category selection activity
        Intent navigationIntent = new Intent(this.fragment.getActivity(), Category_Activity.class);
        this.fragment.startActivity(navigationIntent);
    }
}
