/*
 * Infinite-scroll trigger for TrendingFragment3. On downward scrolls, once the last item is
 * visible, it appends a null loading row, raises pageNumber and calls fetchServices.
 */
package app.trending;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

class TrendingScrollListener extends RecyclerView.OnScrollListener {
	private final TrendingFragment3 fragment;
	TrendingScrollListener(TrendingFragment3 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onScrolled(RecyclerView list, int dx, int dy) {
		try {
			LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
			fragment.scrollPosition = lm.findFirstVisibleItemPosition();
			if (dy > 0) {
				fragment.visibleItemCount = lm.getChildCount();
				fragment.totalItemCount = lm.getItemCount();
				fragment.firstVisibleItem = lm.findFirstVisibleItemPosition();
				if (fragment.canLoadMore
						&& (fragment.visibleItemCount + fragment.firstVisibleItem) >= fragment.totalItemCount) {
					if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
						// canLoadMore false blocks repeat requests until showServices, the error
						// path or a refresh sets it true again.
						fragment.canLoadMore = false;
						fragment.services.add(null);
						fragment.serviceAdapter.notifyItemInserted(fragment.services.size() - 1);
						fragment.pageNumber++;
						fragment.fetchServices();
					}
				}
			}
		} catch (Exception e) {
			// ignore
		}
	}
}
