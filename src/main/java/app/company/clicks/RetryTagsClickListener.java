/*
 * A tap calls onBackPressed on SP_Listing_By_Tags and nothing else. What Back does is left to that
 * activity, and no loading is restarted.
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.SP_Listing_By_Tags;

public class RetryTagsClickListener implements View.OnClickListener {
    public final SP_Listing_By_Tags activity;

    public RetryTagsClickListener(SP_Listing_By_Tags activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The header's back button leaves the listing.
        activity.onBackPressed();
    }
}
