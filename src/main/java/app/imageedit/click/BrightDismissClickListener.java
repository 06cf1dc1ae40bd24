/*
 * Closes the brightness screen's exit dialog without applying anything; dismiss is called on the
 * activity's exitDialog directly, so that dialog must already exist.
 */
package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Bright_ImageEdit_Activity;

public class BrightDismissClickListener implements View.OnClickListener {
    public final Bright_ImageEdit_Activity activity;

    public BrightDismissClickListener(Bright_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
