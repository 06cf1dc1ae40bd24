/*
 * Records scroll state into a TrendingFragment. Every scroll event stores the first visible
 * position, which showItems uses to restore the scroll after rebuilding the adapter. Downward
 * scrolls also store the child and item counts and clear trackingEnd once the last item is
 * visible.
 */
package app.trending;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TrendingScrollTracker extends RecyclerView.OnScrollListener {

    public final TrendingFragment fragment;

    public TrendingScrollTracker(TrendingFragment trendingFragment) {
        this.fragment = trendingFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Any failure, such as a layout manager that is not a LinearLayoutManager, is caught here
        // and the event is ignored.
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            fragment.firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (dy > 0)  {
                fragment.childCount = linearLayoutManager.getChildCount();
                fragment.itemCount = linearLayoutManager.getItemCount();
                fragment.firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // If the object is in below scroll view then the value is false.
                if (fragment.trackingEnd) {
                    // Example: 6 children with the first at position 14 of 20 items gives 6 + 14
                    // >= 20, so the end is reached; this class never sets trackingEnd back to
                    // true.
                    if ((fragment.childCount + fragment.firstVisibleItem) >= fragment.itemCount) {
                        fragment.trackingEnd = false;
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
