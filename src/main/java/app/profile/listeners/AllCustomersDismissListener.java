package app.profile.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.synerio.app.synerio.indivisual_profile.View_All_Customer_Activity;

public class AllCustomersDismissListener implements
        DialogInterface.OnDismissListener {

    public final View_All_Customer_Activity activity;
    public final Dialog dialog;

    /**
     * Runs however the dialog closes, whether by button, back key or outside tap, so each
     * dismissal leaves the screen.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        dialog.dismiss();
        activity.onBackPressed();
    }

    public AllCustomersDismissListener(View_All_Customer_Activity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }
}
