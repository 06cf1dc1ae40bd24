/*
 * Answers a pull-to-refresh on the reviews screen without fetching reviews again or changing the
 * list.
 */
package app.profile.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.indivisual_profile.Customer_Reviews_Activity;

public class ReviewsRefreshListener implements
        SwipeRefreshLayout.OnRefreshListener {

    public final Customer_Reviews_Activity
            activity;

    @Override
    public void onRefresh() {

        // only stops the refresh indicator.
        activity.swipeRefresh.setRefreshing(false);
    }

    /**
     * Keeps the screen so onRefresh can reach its swipeRefresh layout.
     */
    public ReviewsRefreshListener(Customer_Reviews_Activity
                                          activity) {

        this.activity = activity;
    }
}
