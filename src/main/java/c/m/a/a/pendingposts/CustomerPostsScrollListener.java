/*
 * Scroll listener for the customer pending-posts list. It records the first visible position in
 * pageIndex on every scroll. On downward scrolls only, it copies the layout counts into the
 * activity and clears loadMoreEnabled once the visible range reaches the end of the list.
 */
package c.m.a.a.pendingposts;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.pending_posts.Customer_Pending_Posts_Activity;

public class CustomerPostsScrollListener extends RecyclerView.OnScrollListener {

    public final Customer_Pending_Posts_Activity activity;

    public CustomerPostsScrollListener(Customer_Pending_Posts_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            // Assumes a LinearLayoutManager; any other manager, or none, throws inside the try and
            // leaves the activity fields as they were.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            activity.pageIndex = layoutManager.findFirstVisibleItemPosition();

            if (dy > 0) {
                activity.totalItemCount = layoutManager.getChildCount();
                activity.pastVisibleItems = layoutManager.getItemCount();
                activity.visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                if (activity.loadMoreEnabled) {
                    // Example: 5 attached children plus first visible position 15 makes 20, so
                    // with 20 items in the adapter the flag is cleared. This listener never sets
                    // it back to true.
                    if ((activity.totalItemCount + activity.visibleItemCount) >= activity.pastVisibleItems) {
                        activity.loadMoreEnabled = false;
                    }
                }
            }
        } catch (Exception e) {
            // Ignore exceptions
        }
    }
}
