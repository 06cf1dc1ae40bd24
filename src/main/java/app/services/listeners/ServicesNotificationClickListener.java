/*
 * Opens the notification screen from the services screen.
 */
package app.services.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.company_services.Company_Services_Activity;
import com.synerio.app.synerio.notification.Notification_Activity;

public class ServicesNotificationClickListener implements View.OnClickListener {
    public final Company_Services_Activity activity;

    public ServicesNotificationClickListener(Company_Services_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent carries no extras, and the services screen is not finished, so it stays
        // beneath the notification screen.
        Intent notificationIntent = new Intent(activity, Notification_Activity.class);
        activity.startActivity(notificationIntent);
    }
}
