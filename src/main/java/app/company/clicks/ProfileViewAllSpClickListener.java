/*
 * Opens View_All_SP_Activity for the owner of the logged-out company profile, passing ownerUserId
 * and userNameValue.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.company.View_All_SP_Activity;

public class ProfileViewAllSpClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login profile;

    public ProfileViewAllSpClickListener(Comapny_Profile_Without_Login profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(profile, View_All_SP_Activity.class);
        // The keys are the same as in the Company_Profile_New version, which sends profileUserId
        // instead, so both screens launch the target with extras of the same shape.
        intent.putExtra("user_id", profile.ownerUserId);
        intent.putExtra("user_name", profile.userNameValue);
        profile.startActivity(intent);
    }
}
