/*
 * Retries loading reviews on click, but only when NetworkUtils reports a connection. It then shows
 * mainLayout, hides the no-connection view and calls loadReviews. Offline, the click does nothing.
 */
package app.ui.reviews;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.company.reviews.Review_Activity;

public class ReviewRetryListener implements View.OnClickListener {
    public final Review_Activity activity;

    public ReviewRetryListener(Review_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isConnected(activity)) {
            activity.mainLayout.setVisibility(View.VISIBLE);
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.loadReviews();
        }
    }
}
