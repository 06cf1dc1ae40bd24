/*
 * Click handler that closes the fragment's current AlertDialog; the dialog field must be assigned
 * before the click arrives.
 */
package app.camera.listeners;

import android.view.View;

public class DismissPopupListener implements View.OnClickListener {

    private final CameraFragment cameraFragment;

    public DismissPopupListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onClick(View v) {
        cameraFragment.dialog.dismiss();
    }
}
