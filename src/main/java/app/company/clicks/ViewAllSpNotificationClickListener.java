/*
 * Opens Notification_Activity from View_All_SP_Activity on each click and passes no extras.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.View_All_SP_Activity;
import com.synerio.app.synerio.notification.Notification_Activity;

public class ViewAllSpNotificationClickListener implements View.OnClickListener {
    public final View_All_SP_Activity activity;

    public ViewAllSpNotificationClickListener(View_All_SP_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Notification_Activity.class);
        // Nothing here finishes the list screen, so it stays on the back stack beneath the
        // notifications.
        activity.startActivity(intent);
    }
}
