/*
 * Click listener that opens a web login page through a view intent. The page is chosen by which
 * provider name appears in the email stored on the confirm screen.
 */
package app.profile.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Email_Confirm;

public class OpenEmailProviderListener implements View.OnClickListener {
    public final Customer_Email_Confirm owner;

    public OpenEmailProviderListener(Customer_Email_Confirm owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The checks run in order and the first match wins, so an address holding both "gmail" and
        // "yahoo" opens the first page. owner.email must be non-null, which
        // EmailConfirmSubmitListener makes sure of when it runs first.
        if (owner.email.contains("gmail")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://accounts.google.com/"));
        } else if (owner.email.contains("yahoo")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://login.yahoo.com/"));
        } else if (owner.email.contains("rediff")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mail.rediff.com/cgi-bin/login.cgi"));
        } else {
            // Any address that contains none of the three names falls back to a general search
            // page.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.co.in/?gws_rd=ssl"));
        }
        owner.startActivity(intent);
    }
}
