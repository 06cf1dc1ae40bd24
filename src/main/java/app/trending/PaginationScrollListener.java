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
            fragment.firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();

            // Check for scroll down...
            if (dy > 0) {

                fragment.childCount = linearLayoutManager.getChildCount();
                fragment.itemCount = linearLayoutManager.getItemCount();
                fragment.firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // isLoading works as a ready-to-load gate. It is cleared before the fetch starts,
                // so later scroll events cannot start a second request.
                if (fragment.isLoading) {

                    // User is now bound to last item, So further load more items...
                    if ((fragment.childCount + fragment.firstVisibleItem) >= fragment.itemCount) {

                        // When offline nothing changes, so the next downward scroll at the bottom
                        // tries again.
                        if (NetworkUtils.isNetworkAvailable(fragment.h())) {

                            fragment.isLoading = false;
                            // A null entry is appended as a placeholder row, and its index is
                            // passed to the adapter.
                            fragment.items.add(null);
                            fragment.adapter.c(fragment.items.size() - 1);
                            fragment.fetchItems();
                            fragment.pageNumber++;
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
