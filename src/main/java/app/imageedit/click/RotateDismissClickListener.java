/*
 * Closes the rotate screen's exit dialog without saving; dismiss is called on the activity's
 * exitDialog, which must exist by then.
 */
package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Rotate_ImageEdit_Activity;

public class RotateDismissClickListener implements View.OnClickListener {
    public final Rotate_ImageEdit_Activity activity;

    public RotateDismissClickListener(Rotate_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
