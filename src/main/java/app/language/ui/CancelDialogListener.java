/*
 * Closes the given dialog and then triggers the activity's back handling, so one tap both hides
 * the dialog and leaves through the activity's own back logic.
 */
package app.language.ui;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.multi_language.Change_Language_Activity;

public class CancelDialogListener implements View.OnClickListener {

    public final Change_Language_Activity activity;
    public final Dialog dialog;

    public CancelDialogListener(Change_Language_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.onBackPressed();
    }
}
