/*
 * Handles pull-to-refresh on TrendingFragment3. With a network it restarts paging from page 1
 * through fetchServices; offline it stops the spinner and shows a no-connection toast.
 */
package app.trending;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;

class TrendingRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
	private final TrendingFragment3 fragment;
	TrendingRefreshListener2(TrendingFragment3 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onRefresh() {
		fragment.swipeRefresh.setRefreshing(true);
		if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			// Clearing services and detaching the adapter makes page 1 replace the old rows;
			// canLoadMore true lets scrolling request pages again.
			fragment.services.clear();
			fragment.recyclerView.setAdapter(null);
			fragment.pageNumber = 1;
			fragment.canLoadMore = true;
			fragment.fetchServices();
		} else {
			fragment.swipeRefresh.setRefreshing(false);
			Toast.makeText(fragment.getActivity(),
					fragment.getResources().getString(R.string.no_internet_connection),
					Toast.LENGTH_SHORT).show();
		}
	}
}
