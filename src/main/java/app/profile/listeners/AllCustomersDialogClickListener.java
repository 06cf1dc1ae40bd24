package app.profile.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.View_All_Customer_Activity;

public class AllCustomersDialogClickListener implements
        View.OnClickListener {

    public final View_All_Customer_Activity activity;
    public final String message;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {

        // A message containing "Something" (case-sensitive) dismisses and then leaves the screen; any
        // other message only dismisses. A null message throws.
        if (message.contains("Something")) {

            dialog.dismiss();
            activity.onBackPressed();
        } else dialog.dismiss();
    }

    public AllCustomersDialogClickListener(View_All_Customer_Activity activity, String message, Dialog dialog) {

        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }
}
