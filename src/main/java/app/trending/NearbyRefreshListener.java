/*
 * Handles pull-to-refresh on TrendingFragment2. With a network it restarts paging from page 1;
 * offline it stops the spinner and shows a no-connection toast.
 */
package app.trending;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;

class NearbyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private final TrendingFragment2 fragment;
	NearbyRefreshListener(TrendingFragment2 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onRefresh() {
		fragment.swipeRefreshLayout.setRefreshing(true);
		if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			// Clearing the list and detaching the adapter before fetchFromServer makes page 1
			// replace the old rows rather than append to them; isLoading true re-enables scroll
			// paging.
			fragment.trendingItems.clear();
			fragment.recyclerView.setAdapter(null);
			fragment.pageNumber = 1;
			fragment.isLoading = true;
			fragment.fetchFromServer();
		} else {
			fragment.swipeRefreshLayout.setRefreshing(false);
			Toast.makeText(fragment.getActivity(),
					fragment.getResources().getString(R.string.no_internet_connection),
					Toast.LENGTH_SHORT).show();
		}
	}
}
