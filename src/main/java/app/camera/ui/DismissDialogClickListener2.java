/*
 * Closes CameraFragment8's dialog on click. The dialog field must already be set when the click
 * arrives.
 */
package app.camera.ui;

import android.view.View;

public class DismissDialogClickListener2 implements View.OnClickListener {
    public final CameraFragment8 owner;

    public DismissDialogClickListener2(CameraFragment8 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
