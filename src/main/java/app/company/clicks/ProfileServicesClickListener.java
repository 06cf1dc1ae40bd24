/*
 * Opens Company_Services_Activity for the profile's owner, but only when the viewAllService label
 * contains "View".
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.company.company_services.Company_Services_Activity;

public class ProfileServicesClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login profile;

    public ProfileServicesClickListener(Comapny_Profile_Without_Login profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // The check is case-sensitive and reads the label at click time. "View All" opens the
        // list, while "view all" or an empty label leaves the click doing nothing.
        if (profile.viewAllService.getText().toString().contains("View")) {
            Intent intent = new Intent(profile, Company_Services_Activity.class);
            intent.putExtra("user_id", profile.ownerUserId);
            intent.putExtra("user_name", profile.userNameValue);
            profile.startActivity(intent);
        }
    }
}
