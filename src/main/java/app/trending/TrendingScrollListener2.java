/*
 * Drives paging for AlbumsFragment. On each scroll event, in either direction and with no network
 * check, it copies the layout manager's counts into the fragment and, once the last item is in
 * view, requests the next page through fetchServices. Exceptions are swallowed.
 */
package app.trending;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TrendingScrollListener2 extends RecyclerView.OnScrollListener {
    public final AlbumsFragment fragment;

    public TrendingScrollListener2(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // This holds the number of laid-out rows, not an adapter position.
            fragment.scrollPosition = layoutManager.getChildCount();
            fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            fragment.totalItemCount = layoutManager.getItemCount();
            fragment.visibleItemCount = layoutManager.getChildCount();
            // Here loading acts as permission to load. Clearing it before fetchServices allows one
            // request each time the end is reached.
            if (fragment.loading && (fragment.firstVisibleItem + fragment.visibleItemCount >= fragment.totalItemCount) ) {
                fragment.loading = false;
                fragment.page++;
                fragment.fetchServices();
            }
        } catch (Exception e) {
        }
    }


}
