/*
 * Swipe-to-refresh handler for the pending-posts list that turns the spinner off at once without
 * fetching anything, so pulling to refresh only ends the gesture.
 */
package c.m.a.a.pendingposts;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.pending_posts.Pending_Posts_Activity;

public class PendingPostsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Pending_Posts_Activity activity;

    public PendingPostsRefreshListener(Pending_Posts_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipeRefresh.setRefreshing(false);
    }
}
