package app.profile.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.synerio.app.synerio.indivisual_profile.Customer_Reviews_Activity;

public class ReviewsDismissListener implements
        DialogInterface.OnDismissListener {

    public final Customer_Reviews_Activity
            activity;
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

    public ReviewsDismissListener(Customer_Reviews_Activity
                                          activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }
}
