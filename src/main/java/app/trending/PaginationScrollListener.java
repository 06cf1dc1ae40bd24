/*
 * Drives paged loading for a GalleryFragment by writing scroll metrics into its fields on each
 * downward scroll. When the last item comes into view, canLoadMore is set and the network is up,
 * it does four things: it clears canLoadMore, appends a null placeholder row, increments page and
 * calls fetchFromServer. Clearing canLoadMore acts as a latch, so later scrolls start nothing
 * until it is set true again, as TrendingRefreshListener does on refresh.
 */
package app.trending;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

public class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final GalleryFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            fragment.scrollPosition = linearLayoutManager.findFirstVisibleItemPosition();

            // Check for scroll down...
            if (dy > 0) {

                fragment.visibleItemCount = linearLayoutManager.getChildCount();
                fragment.totalItemCount = linearLayoutManager.getItemCount();
                fragment.pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                // End test example: 5 children visible with the first at position 15 of 20 items
                // gives 5 + 15 >= 20, so loading may start.
                if (fragment.canLoadMore) {

                    // User is now bound to last item, So further load more items...
                    if ((fragment.visibleItemCount + fragment.pastVisibleItems) >= fragment.totalItemCount) {

                        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {

                            // Cleared before the fetch so that scroll events arriving while the
                            // request runs cannot start a second load.
                            fragment.canLoadMore = false;
                            // The null entry is added to the list and announced to the adapter at
                            // its last index, size - 1.
                            fragment.followingList.add(null);
                            fragment.adapter.notifyItemInserted(fragment.followingList.size() - 1);
                            fragment.page++;
                            fragment.fetchFromServer();
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    public PaginationScrollListener(GalleryFragment trendingFragment) {
        this.fragment = trendingFragment;
    }
}
