/*
 * Click listener for a message dialog on the email-confirm screen. It closes the dialog it was
 * given and then runs the screen's back action.
 */
package app.profile.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Email_Confirm;

public class EmailDialogDismissListener implements View.OnClickListener {
    /**
     * The dialog passed in here may be different from owner.dialog. message holds the dialog's
     * text as given by the caller.
     */
    public final Customer_Email_Confirm confirm;
    public final String message;
    public final Dialog dialog;

    public EmailDialogDismissListener(Customer_Email_Confirm confirm, String message, Dialog dialog) {
        this.confirm = confirm;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (message.contains("Something")) {
        }
        // Closes the dialog, then leaves the screen, whatever the message text contains.
        dialog.dismiss();
        confirm.onBackPressed();
    }
}
