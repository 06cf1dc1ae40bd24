/*
 * Acts as a back button on the category listing by handing the click to the activity's
 * onBackPressed, so the normal back handling applies.
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.SP_Listing_By_Categories;

public class ListingActionClickListener implements View.OnClickListener {
    public final SP_Listing_By_Categories listing;

    public ListingActionClickListener(SP_Listing_By_Categories listing) {
        this.listing = listing;
    }

    @Override
    public void onClick(View view) {
        listing.onBackPressed();
    }
}
