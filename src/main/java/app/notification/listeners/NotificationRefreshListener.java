/*
 * Answers a pull-to-refresh on the notification screen by turning the refresh spinner off at once;
 * no notifications are fetched here.
 */
package app.notification.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.notification.Notification_Activity;

public class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Notification_Activity activity;

    public NotificationRefreshListener(Notification_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipeRefresh.setRefreshing(false);
    }

}
