/*
 * Confirms the email dialog: dismisses confirm.dialog and then hands the same screen to the static
 * navigateNext.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Email_Confirm;

public class EmailConfirmClickListener2 implements
        View.OnClickListener {
    public final Customer_Email_Confirm confirm;

    @Override
    public void onClick(View view) {
        // Dismissal comes first, so the dialog is closed before navigation begins.
        confirm.dialog.dismiss();
        Customer_Email_Confirm.navigateNext(confirm);
    }

    public EmailConfirmClickListener2(Customer_Email_Confirm confirm) {
        this.confirm = confirm;
    }
}
