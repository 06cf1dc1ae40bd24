/*
 * Opens Notification_Activity from Company_Profile_New on each click. No extras are passed, so the
 * target gets no profile id or name from this handler.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.notification.Notification_Activity;

public class CompanyProfileNotificationClickListener implements View.OnClickListener {
    public final Company_Profile_New company;

    public CompanyProfileNotificationClickListener(Company_Profile_New company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(company, Notification_Activity.class);
        company.startActivity(intent);
    }
}
