package app.services.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.company.company_services.Company_Services_Activity;

public class ServicesDialogConfirmClickListener implements View.OnClickListener {
    public final Company_Services_Activity activity;
    public final String message;
    public final Dialog dialog;

    public ServicesDialogConfirmClickListener(Company_Services_Activity activity, String message, Dialog dialog) {
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The check is case-sensitive; only messages containing "Something" leave the screen,
        // and the dialog closes in both branches.
        if (message.contains("Something")) {
            dialog.dismiss();
            activity.onBackPressed();
        } else {
            dialog.dismiss();
        }
    }
}
