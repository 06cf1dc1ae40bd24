/*
 * Closes CameraFragment7's dialog on click. The dialog field must already be set when the click
 * arrives.
 */
package app.camera.ui;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    public final CameraFragment7 owner;

    public DismissDialogClickListener(CameraFragment7 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
