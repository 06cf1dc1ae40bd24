/*
 * Handles pull-to-refresh on the all-customers list: with a network it resets the screen's paging
 * state and reloads from page one, otherwise it stops the spinner and shows a no-connection toast.
 */
package app.profile.listeners;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.indivisual_profile.View_All_Customer_Activity;

import app.resources2.util.NetworkUtils;

public class AllCustomersRefreshListener implements
        SwipeRefreshLayout.OnRefreshListener {

    public final View_All_Customer_Activity activity;

    @Override
    public void onRefresh() {

        // display loading indicator.
        activity.pullToRefresh.setRefreshing(true);

        if (NetworkUtils.isNetworkAvailable(activity)) {

            // reload items from the first page.
            activity.allAlbums.clear();
            activity.imageListView.setAdapter(null);
            // Paging restarts at page 1 and canLoadMore is reopened so the scroll listener can
            // request later pages again.
            activity.pageNo = 1;
            activity.canLoadMore = true;
            activity.loadAlbums();
        } else {

            // Offline, the spinner switched on above must be turned off here, because no load is
            // started that could end it.
            activity.pullToRefresh.setRefreshing(false);
            Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public AllCustomersRefreshListener(View_All_Customer_Activity activity) {
        this.activity = activity;
    }
}
