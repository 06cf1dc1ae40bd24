/*
 * Retry button for the category listing. With a network it shows the main layout, hides the
 * no-connection layout and calls loadContent; offline, a click does nothing.
 */
package app.company.clicks;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.company.SP_Listing_By_Categories;

public class ListingRetryClickListener implements View.OnClickListener {
    public final SP_Listing_By_Categories listing;

    public ListingRetryClickListener(SP_Listing_By_Categories listing) {
        this.listing = listing;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(listing)) {
            listing.mainLayout.setVisibility(View.VISIBLE);
            listing.noConnectionLayout.setVisibility(View.GONE);
            listing.loadContent();
        }
    }
}
