/*
 * Swipe-to-refresh handler that stops the spinner straight away and reloads nothing, so a pull on
 * the customer pending-posts list just ends the gesture.
 */
package c.m.a.a.pendingposts;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.pending_posts.Customer_Pending_Posts_Activity;

public class CustomerPostsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Customer_Pending_Posts_Activity activity;

    public CustomerPostsRefreshListener(Customer_Pending_Posts_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipeRefresh.setRefreshing(false);
    }
}
