/*
 * Tracks scrolling of the category list. Every scroll stores the first visible position; downward
 * scrolls also store layout counts in the activity and clear firstLoad once the last item is
 * reached.
 */
package app.ui.category;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class CategoryScrollListener extends RecyclerView.OnScrollListener {
    public final Category_Activity activity;

    public CategoryScrollListener(Category_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            activity.scrollPosition = layoutManager.findFirstVisibleItemPosition();
            // Only downward scrolls (dy > 0) reach the end check. Example: 8 attached children,
            // first visible position 12 and 20 items give 8 + 12 >= 20, so firstLoad becomes
            // false.
            if (dy > 0) {
                activity.totalItemCount = layoutManager.getChildCount();
                activity.previousTotal = layoutManager.getItemCount();
                activity.visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                // End of the list reached: stop further paging
                if (activity.firstLoad && activity.totalItemCount + activity.visibleItemCount >= activity.previousTotal) {
                    activity.firstLoad = false;
                }
            }
        } catch (Exception ignored) {
        }
    }
}
