/*
 * Pages the tag listing as it scrolls. Each event stores layout figures in the listing's fields,
 * and at the end of the list, with isLoading true and a network, it fetches the next page through
 * fetchListings.
 */
package app.company.clicks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.company.SP_Listing_By_Tags;

public class TagsScrollListener extends RecyclerView.OnScrollListener {
    public final SP_Listing_By_Tags listing;

    public TagsScrollListener(SP_Listing_By_Tags listing) {
        this.listing = listing;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            listing.scrollPosition = layoutManager.findFirstVisibleItemPosition();
            // totalCount receives the attached child count, firstVisible the adapter's item count,
            // and visibleCount the first visible position.
            listing.totalCount = layoutManager.getChildCount();
            listing.firstVisible = layoutManager.getItemCount();
            listing.visibleCount = layoutManager.findFirstVisibleItemPosition();
            // End of list reached: append a loading placeholder and request the next page
            if (listing.isLoading) {
                // Example: with 30 items and 8 attached rows from position 22, 8 + 22 = 30 >= 30
                // triggers a fetch. From position 15 the sum is 23, and nothing happens.
                if ((listing.totalCount + listing.visibleCount) >= listing.firstVisible) {
                    if (NetworkUtils.isNetworkAvailable(listing)) {
                        // The flag is cleared first so later scroll events skip loading. Nothing
                        // in this listener sets it back to true.
                        listing.isLoading = false;
                        listing.feedItems.add(null);
                        listing.listingAdapter.notifyItemInserted(listing.feedItems.size() - 1);
                        listing.pageNumber++;
                        listing.fetchListings();
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
