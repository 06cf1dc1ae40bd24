/*
 * Handles pull-to-refresh on the view-all screen. Online, it clears the loaded albums, detaches
 * the adapter, resets paging to page 1 and calls fetchAlbums. Offline, it stops the spinner and
 * shows a no-connection toast.
 */
package app.company.clicks;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.View_All_SP_Activity;

public class ReloadViewAllOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final View_All_SP_Activity activity;

    public ReloadViewAllOnRefreshListener(View_All_SP_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The spinner is switched on first; only the offline branch turns it off here.
        activity.swipeRefreshLayout.setRefreshing(true);
        if (NetworkUtils.isOnline(activity)) {
            // Because these fields are reset first, fetchAlbums runs with an empty list, no
            // adapter, pageCounter 1 and loadingMore true.
            activity.loadedAlbums.clear();
            activity.recyclerView.setAdapter(null);
            activity.pageCounter = 1;
            activity.loadingMore = true;
            activity.fetchAlbums();
        } else {
            activity.swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
