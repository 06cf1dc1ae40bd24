/*
 * Click listener that gives its button the same effect as the back key on the email-confirm
 * screen, by calling that screen's onBackPressed.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Email_Confirm;

public class EmailConfirmClickListener implements View.OnClickListener {
    public final Customer_Email_Confirm owner;

    public EmailConfirmClickListener(Customer_Email_Confirm owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
