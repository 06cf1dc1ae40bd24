/*
 * Click handler that only dismisses the dialog stored on the owning fragment; nothing else about
 * its state changes.
 */
package app.camera.ui;

import android.view.View;

public class DismissDialogListener2 implements View.OnClickListener{
    public final CameraFragment5 owner;

    public DismissDialogListener2(CameraFragment5 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.dialog.dismiss();
    }
}
