/*
 * Handles pull-to-refresh for a GalleryFragment. When online, it empties followingList, detaches
 * the adapter, resets paging to page 1 with canLoadMore re-armed, and fetches again. When offline,
 * it stops the spinner and shows a no-connection toast.
 */
package app.trending;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;

public class TrendingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GalleryFragment fragment;

    @Override
    public void onRefresh() {

        fragment.swipeRefreshLayout.setRefreshing(true);

        // For every refresh, we are checking for internet connectivity...
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            fragment.followingList.clear();
            fragment.recyclerView.setAdapter(null);
            // Resetting page and re-arming canLoadMore together lets PaginationScrollListener,
            // which clears canLoadMore when it starts a page load, load further pages again.
            fragment.page = 1;
            fragment.canLoadMore = true;
            fragment.fetchFromServer();
        } else {
            fragment.swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public TrendingRefreshListener(GalleryFragment trendingFragment) {
        this.fragment = trendingFragment;
    }
}
