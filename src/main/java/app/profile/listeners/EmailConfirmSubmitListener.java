/*
 * Click listener that reads both email fields on the confirm screen and checks the customer
 * address. When the device is online and the address is valid, it starts the owner's
 * EmailCheckTask with a form-encoded request body. State passes through owner fields:
 * pendingEmailA and pendingEmailB hold the raw text, email keeps the address as typed, and
 * pendingStatus and emailCheckTask hold the request.
 */
package app.profile.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.config.ApiUrls;
import app.resources2.util.NetworkUtils;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.indivisual_profile.Customer_Email_Confirm;

public class EmailConfirmSubmitListener implements View.OnClickListener {
    public final Customer_Email_Confirm owner;

    public EmailConfirmSubmitListener(Customer_Email_Confirm owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pendingEmailA = owner.companyEmailField.getText().toString();
        owner.pendingEmailB = owner.customerEmailField.getText().toString();
        String pendingEmailA = owner.pendingEmailA;
        String pendingEmailB = owner.pendingEmailB;
        if (NetworkUtils.isOnline(owner)) {
            // This is stored before spaces are stripped, so owner.email keeps the address as the
            // user typed it, and the provider listener reads it later.
            owner.email = owner.pendingEmailB;
            pendingEmailB = pendingEmailB.replace(" ", "");
            if (pendingEmailB.equals("")) {
                owner.customerEmailField.setError("Please Input Email Id");
            } else if (!pendingEmailB.matches(owner.emailPattern)) {
                owner.customerEmailField.setError("Invalid Email Id");
                owner.customerEmailField.setText("");
            } else {
                owner.loadingHelper.show();
                final String link = ApiUrls.consumerLoginWithPicUrl;
                // customer_id falls back to an empty string when no user_id is saved, and only the
                // email value is URL-encoded.
                owner.pendingStatus = "user_email=" + Uri.encode(pendingEmailB) + "&user_type=0&customer_id=" + owner.userSession.prefs.getString("user_id", "");
                owner.emailCheckTask = owner.new EmailCheckTask(link, owner.pendingStatus);
                owner.emailCheckTask.execute();
            }
        } else {
            Toast.makeText(owner, owner.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
