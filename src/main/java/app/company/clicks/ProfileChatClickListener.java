/*
 * Chat button on the logged-out company profile. A user with no stored user_id is sent to
 * Login_Activity; anyone else gets Chat_Window_Activity for the profile's owner.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

public class ProfileChatClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login profile;

    public ProfileChatClickListener(Comapny_Profile_Without_Login profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // An empty or missing user_id preference counts as logged out, and the login intent
        // carries no extras.
        if(profile.session.prefs.getString("user_id","").equals("")) {
            intent = new Intent(profile, Login_Activity.class);
        } else
        {
            intent = new Intent(profile, Chat_Window_Activity.class);
            // setFlags replaces any earlier flags. Only the chat path turns off the transition
            // animation.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("user_name", profile.userNameValue);
            intent.putExtra("user_id", profile.ownerUserId);
        }
        profile.startActivity(intent);
    }
}
