/*
 * Click handler for the exit dialog's confirming choice: it dismisses the fragment's exitDialog,
 * releases CameraFragment2's shared static camera if one is open, and then starts
 * Category_Activity from the fragment.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class CategoryOpenListener implements View.OnClickListener {

    public final CameraFragment2 captureFragment;

    public CategoryOpenListener(CameraFragment2 captureFragment) {
        this.captureFragment = captureFragment;
    }

    @Override
    public void onClick(View v) {
        // dismiss the dialog
        captureFragment.exitDialog.dismiss();
        // stop preview
        if (CameraFragment2.camera != null) {
            // The camera is freed before the next screen starts, and nulling the field lets other
            // handlers see that no camera is held.
            CameraFragment2.camera.stopPreview();
            CameraFragment2.camera.setPreviewCallback(null);
            CameraFragment2.camera.release();
            CameraFragment2.camera = null;
        }
        // open the categories screen
        Intent intent = new Intent(captureFragment.getActivity(),
                Category_Activity.class);
        captureFragment.startActivity(intent);
    }
}
