package app.camera.ui;

import android.view.View;

/**
 * Only closes the dialog. The camera stays open.
 */
public class DismissDialogListener2 implements View.OnClickListener{
    public final CameraOverlayFragment owner;

    public DismissDialogListener2(CameraOverlayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.dialog.dismiss();
    }
}
