/*
 * Answers a swipe-to-refresh on the review screen by turning the spinner off at once; no reviews
 * are reloaded here.
 */
package app.ui.reviews;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.company.reviews.Review_Activity;

public class ReviewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Review_Activity activity;

    @Override
    public void onRefresh() {
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    public ReviewRefreshListener(Review_Activity activity) {
        this.activity = activity;
    }
}
