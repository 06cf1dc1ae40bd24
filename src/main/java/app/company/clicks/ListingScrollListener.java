/*
 * Pages the category listing as it scrolls. Each event records layout figures in the listing's
 * fields, and at the end of the list, with isLoading true and a network, it requests the next page
 * through loadPage.
 */
package app.company.clicks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.company.SP_Listing_By_Categories;

public class ListingScrollListener extends RecyclerView.OnScrollListener {
    public final SP_Listing_By_Categories listing;

    public ListingScrollListener(SP_Listing_By_Categories listing) {
        this.listing = listing;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            listing.scrollPosition = layoutManager.findFirstVisibleItemPosition();
            // totalItemCount receives the attached child count, pastVisibleItems the adapter's
            // item count, and visibleItemCount the first visible position.
            listing.totalItemCount = layoutManager.getChildCount();
            listing.pastVisibleItems = layoutManager.getItemCount();
            listing.visibleItemCount = layoutManager.findFirstVisibleItemPosition();
            // End of list reached: append a loading placeholder and request the next page
            if (listing.isLoading) {
                // Example: with 20 items and 6 attached rows starting at position 14, 6 + 14 = 20
                // >= 20, so a page is requested. Starting at position 10 gives 16, and nothing
                // happens.
                if ((listing.totalItemCount + listing.visibleItemCount) >= listing.pastVisibleItems) {
                    if (NetworkUtils.isNetworkAvailable(listing)) {
                        // The flag is cleared first so later scroll events skip loading. This
                        // listener never sets it back to true.
                        listing.isLoading = false;
                        listing.feedItems.add(null);
                        listing.adapter.notifyItemInserted(listing.feedItems.size() - 1);
                        listing.page++;
                        listing.loadPage();
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
