/*
 * Leaves the services screen when a dialog closes: whatever caused the dismissal, the handler
 * dismisses its dialog and calls the activity's back handling.
 */
package app.services.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.synerio.app.synerio.company.company_services.Company_Services_Activity;

public class ServicesDialogDismissListener implements DialogInterface.OnDismissListener {
    public final Company_Services_Activity activity;
    public final Dialog dialog;

    public ServicesDialogDismissListener(Company_Services_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Every dismissal, whatever caused it, leaves the screen.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Acts on the dialog given to the constructor, not on the DialogInterface passed to this
        // callback.
        dialog.dismiss();
        activity.onBackPressed();
    }
}
