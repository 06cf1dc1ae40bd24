/*
 * Opens the contact-info screen for the profile being viewed, handing over profileUserId as
 * "user_id" and userName as "user_name".
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.profile.contact_info.Contact_Info_Without_Login;

public class ContactInfoClickListener implements View.OnClickListener {
    public final Company_Profile_New activity;

    public ContactInfoClickListener(Company_Profile_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both values are taken from the activity when the button is pressed, not when the
        // listener is created.
        Intent contactIntent = new Intent(activity, Contact_Info_Without_Login.class);
        contactIntent.putExtra("user_id", activity.profileUserId);
        contactIntent.putExtra("user_name", activity.userName);
        activity.startActivity(contactIntent);
    }
}
