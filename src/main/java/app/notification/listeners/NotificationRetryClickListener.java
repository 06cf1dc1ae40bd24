/*
 * Retries loading after a lost connection: when the network is up it shows the main layout, hides
 * the no-connection layout and fetches more notifications.
 */
package app.notification.listeners;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.notification.Notification_Activity;

public class NotificationRetryClickListener implements View.OnClickListener {

    public final Notification_Activity activity;

    public NotificationRetryClickListener(Notification_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Without a connection the tap does nothing and both layouts keep their visibility.
        if (NetworkUtils.isConnected(activity)) {

            activity.mainLayout.setVisibility(View.VISIBLE);
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.fetchMoreNotifications();
        }
    }

}
