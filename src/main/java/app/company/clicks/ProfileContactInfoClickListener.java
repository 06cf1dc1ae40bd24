/*
 * Opens Contact_Information for the company shown in Comapny_Profile_Without_Login, passing the
 * owner's id and display name.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.profile.contact_info.Contact_Information;

public class ProfileContactInfoClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login profile;

    public ProfileContactInfoClickListener(Comapny_Profile_Without_Login profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(profile, Contact_Information.class);
        // ownerUserId is the viewed profile's id, so that id, not the session user's, travels
        // under "user_id".
        intent.putExtra("user_id", profile.ownerUserId);
        intent.putExtra("user_name", profile.userNameValue);
        profile.startActivity(intent);
    }
}
