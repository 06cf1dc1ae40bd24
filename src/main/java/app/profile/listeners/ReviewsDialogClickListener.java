package app.profile.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Reviews_Activity;

public class ReviewsDialogClickListener implements
        View.OnClickListener {

    public final Customer_Reviews_Activity
            activity;
    public final String
            message;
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

    public ReviewsDialogClickListener(Customer_Reviews_Activity
                                              activity, String message,
                                      Dialog dialog) {

        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }
}
