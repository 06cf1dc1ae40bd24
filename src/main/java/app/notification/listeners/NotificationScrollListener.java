/*
 * Loads the next page of notifications as the list nears its end, writing scroll figures into the
 * activity's fields and clearing canLoadMore before each fetch, so later scrolls do nothing until
 * it is true again.
 */
package app.notification.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.notification.Notification_Activity;

public class NotificationScrollListener extends RecyclerView.OnScrollListener {

    public final Notification_Activity activity;

    public NotificationScrollListener(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        try{

            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            activity.scrollPosition = layoutManager.findFirstVisibleItemPosition();
            activity.totalCount = layoutManager.getChildCount();
            activity.pastVisibleItems = layoutManager.getItemCount();
            activity.visibleCount = layoutManager.findFirstVisibleItemPosition();

            // Load the next page once the end of the list is reached
            if (activity.canLoadMore && activity.totalCount + activity.visibleCount >= activity.pastVisibleItems) {
                if (NetworkUtils.isConnected(activity)) {
                    activity.canLoadMore = false;
                    // A null entry is appended and announced to the adapter at its last index, and
                    // pageCounter rises by one before the fetch.
                    activity.notifications.add(null);
                    activity.adapter.notifyItemInserted(activity.notifications.size() - 1);
                    activity.pageCounter += 1;
                    activity.fetchMoreNotifications();
                }
            }
        }catch (Exception ignored){}

    }

}
