/*
 * Opens Service_Provider_Edit_Profile from the company profile screen and tags the launch with a
 * "frompro" extra.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

public class ProfileEditProviderClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login profile;

    public ProfileEditProviderClickListener(Comapny_Profile_Without_Login profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(profile, Service_Provider_Edit_Profile.class);
        // No profile id is passed; the only data the target gets from this handler is the marker
        // string under the key "frompro".
        intent.putExtra("frompro", "frompro");
        profile.startActivity(intent);
    }
}
