/*
 * Behaves like ProfileServicesClickListener: when the viewAllService text contains "View", it
 * launches Company_Services_Activity with ownerUserId and userNameValue.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.company.company_services.Company_Services_Activity;

public class ProfileServicesOpenClickListener implements View.OnClickListener{

    public final Comapny_Profile_Without_Login profile;

    public ProfileServicesOpenClickListener(Comapny_Profile_Without_Login profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // A label without that exact substring makes the click do nothing; for example, "Services"
        // opens nothing.
        if (profile.viewAllService.getText().toString().contains("View")) {
            Intent i = new Intent(profile, Company_Services_Activity.class);
            i.putExtra("user_id", profile.ownerUserId);
            i.putExtra("user_name", profile.userNameValue);
            profile.startActivity(i);
        }
    }
}
