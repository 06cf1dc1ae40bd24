/*
 * Answers a pull-to-refresh on the category listing only by stopping the spinner; no data is
 * cleared or reloaded here.
 */
package app.company.clicks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.company.SP_Listing_By_Categories;

public class ListingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SP_Listing_By_Categories listing;

    public ListingRefreshListener(SP_Listing_By_Categories listing) {
        this.listing = listing;
    }

    @Override
    public void onRefresh() {
        // Without this call the refresh indicator would keep spinning.
        listing.swipeRefresh.setRefreshing(false);
    }
}
