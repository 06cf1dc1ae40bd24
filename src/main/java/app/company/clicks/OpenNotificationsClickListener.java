/*
 * Starts Notification_Activity on tap from the logged-out company profile. No extras are passed
 * and no activity field is read, so the new screen gets nothing about this profile.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.notification.Notification_Activity;

public class OpenNotificationsClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login activity;

    public OpenNotificationsClickListener(Comapny_Profile_Without_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Notification_Activity.class);
        activity.startActivity(intent);
    }
}
