/*
 * Infinite-scroll trigger for TrendingFragment2. On downward scrolls, once the end condition holds
 * and isLoading allows it, it appends a null loading row, raises pageNumber and calls
 * fetchFromServer.
 */
package app.trending;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

class NearbyScrollListener extends RecyclerView.OnScrollListener {
	private final TrendingFragment2 fragment;
	NearbyScrollListener(TrendingFragment2 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onScrolled(RecyclerView list, int dx, int dy) {
		// Any exception is swallowed, for example from a layout manager that is not a
		// LinearLayoutManager or an adapter that is still null.
		try {
			LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
			fragment.scrollPosition = lm.findFirstVisibleItemPosition();
			if (dy > 0) {
				// The fields are filled crosswise here: totalItemCount gets the visible child
				// count, firstVisibleItem the total item count, and itemCount the first visible
				// position. The test below uses them in that meaning.
				fragment.totalItemCount = lm.getChildCount();
				fragment.firstVisibleItem = lm.getItemCount();
				fragment.itemCount = lm.findFirstVisibleItemPosition();
				if (fragment.isLoading
						&& (fragment.totalItemCount + fragment.itemCount) >= fragment.firstVisibleItem) {
					if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
						// isLoading is cleared before the request so further scroll events cannot
						// ask for another page; NearbyRefreshListener sets it true again.
						fragment.isLoading = false;
						fragment.trendingItems.add(null);
						fragment.trendingAdapter.notifyItemInserted(fragment.trendingItems.size() - 1);
						fragment.pageNumber++;
						fragment.fetchFromServer();
					}
				}
			}
		} catch (Exception e) {
			// ignore
		}
	}
}
