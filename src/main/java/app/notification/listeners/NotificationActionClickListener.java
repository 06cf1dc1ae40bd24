/*
 * Passes a tap on the notification screen's header button to the activity's back handling; the
 * tapped view itself is never read.
 */
package app.notification.listeners;

import android.view.View;

import com.synerio.app.synerio.notification.Notification_Activity;

public class NotificationActionClickListener implements View.OnClickListener {

    public final Notification_Activity activity;

    public NotificationActionClickListener(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The header's back button leaves the notification list.
        activity.onBackPressed();
    }

}
