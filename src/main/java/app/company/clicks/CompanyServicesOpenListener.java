/*
 * Launches the company services screen with the profile's user id and user name, but only if the
 * services label currently contains "View".
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.company.company_services.Company_Services_Activity;

public class CompanyServicesOpenListener implements View.OnClickListener {
    public final Company_Profile_New activity;

    public CompanyServicesOpenListener(Company_Profile_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The label's text is checked on every click, so changing that text elsewhere turns this
        // navigation on or off.
        if (activity.services.getText().toString().contains("View")) {
            Intent serviceIntent = new Intent(activity, Company_Services_Activity.class);
            serviceIntent.putExtra("user_id", activity.profileUserId);
            serviceIntent.putExtra("user_name", activity.userName);
            activity.startActivity(serviceIntent);
        }
    }
}
