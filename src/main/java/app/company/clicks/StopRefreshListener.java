/*
 * Ends a pull-to-refresh on the tag listing at once with setRefreshing(false). No data is
 * reloaded, so the gesture only clears the spinner.
 */
package app.company.clicks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.company.SP_Listing_By_Tags;

public class StopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SP_Listing_By_Tags activity;

    public StopRefreshListener(SP_Listing_By_Tags activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
