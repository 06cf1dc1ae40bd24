/*
 * Opens the company services screen for the viewed profile, passing its user id and user name. It
 * does so only when the services label's text shows there is something to view.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.company.company_services.Company_Services_Activity;

public class CompanyServicesLaunchListener implements View.OnClickListener {
    public final Company_Profile_New activity;

    public CompanyServicesLaunchListener(Company_Profile_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // contains is case-sensitive: text reading "view", or any text without "View", makes the
        // click do nothing.
        if (activity.services.getText().toString().contains("View")) {
            Intent serviceIntent = new Intent(activity, Company_Services_Activity.class);
            serviceIntent.putExtra("user_id", activity.profileUserId);
            serviceIntent.putExtra("user_name", activity.userName);
            activity.startActivity(serviceIntent);
        }
    }
}
