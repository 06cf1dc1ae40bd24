/*
 * Hides the category listing's offline banner with the scale-down animation, then sets the
 * listing's filterText field to the string "true".
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.SP_Listing_By_Categories;

public class ListingHideViewClickListener implements View.OnClickListener {
    public final SP_Listing_By_Categories listing;

    public ListingHideViewClickListener(SP_Listing_By_Categories listing) {
        this.listing = listing;
    }

    @Override
    public void onClick(View view) {
        listing.offlineLayout.startAnimation(listing.fabScaleDownAnim);
        // GONE removes the banner from layout, freeing its space.
        listing.offlineLayout.setVisibility(View.GONE);
        listing.filterText = "true";
    }
}
