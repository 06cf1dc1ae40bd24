/*
 * Click handler that only dismisses the dialog held by the owning fragment, leaving camera and
 * navigation untouched.
 */
package app.camera.ui;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener{
    public final CameraFragment6 owner;

    public DialogDismissListener(CameraFragment6 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.dialog.dismiss();
    }
}
