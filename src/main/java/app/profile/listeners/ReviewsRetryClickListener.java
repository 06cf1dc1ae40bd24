/*
 * Retry handler for the reviews screen's no-connection view: with a network it swaps the
 * no-connection layout for the main one and reloads reviews; offline the click does nothing.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Reviews_Activity;

import app.resources2.util.NetworkUtils;

public class ReviewsRetryClickListener implements
        View.OnClickListener {

    public final Customer_Reviews_Activity
            activity;

    @Override
    public void onClick(View view) {

        if (NetworkUtils.isNetworkAvailable(activity)) {

            // Layouts are switched before loadReviews, so the main layout is already visible while
            // loading.
            activity.mainLayout.setVisibility(View.VISIBLE);
            activity.noConnectionLayout.setVisibility(View.GONE);

            activity.loadReviews();
        }
    }

    public ReviewsRetryClickListener(Customer_Reviews_Activity
                                             activity) {

        this.activity = activity;
    }
}
