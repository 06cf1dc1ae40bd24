/*
 * Retries the tag listing screen. With a connection, it shows trendingLayout, hides
 * noConnectionLayout and calls loadListings; offline, it changes nothing. Both layouts are
 * switched before loading starts.
 */
package app.company.clicks;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.company.SP_Listing_By_Tags;

public class ShowListingLoadingClickListener implements View.OnClickListener {
    public final SP_Listing_By_Tags activity;

    public ShowListingLoadingClickListener(SP_Listing_By_Tags activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isOnline(activity)) {
            activity.trendingLayout.setVisibility(View.VISIBLE);
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.loadListings();
        }
    }
}
