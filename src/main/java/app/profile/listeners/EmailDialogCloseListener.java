/*
 * Click listener for a close control that dismisses the email-confirm screen's dialog field. It
 * expects that dialog to exist when the tap arrives.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Email_Confirm;

public class EmailDialogCloseListener implements View.OnClickListener {
    public final Customer_Email_Confirm owner;

    public EmailDialogCloseListener(Customer_Email_Confirm owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
