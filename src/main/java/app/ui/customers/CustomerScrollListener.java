/*
 * Tracks scrolling of the customer list. Every scroll stores the first visible position; downward
 * scrolls also store layout counts in the activity and clear canLoadMore once the last item is
 * reached.
 */
package app.ui.customers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.company.customers.Customer_Activity;

public class CustomerScrollListener extends RecyclerView.OnScrollListener {
    public final Customer_Activity activity;

    public CustomerScrollListener(Customer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            activity.scrollPosition = layoutManager.findFirstVisibleItemPosition();
            // Only downward scrolls (dy > 0) reach the end check. Example: 6 attached children,
            // first visible position 14 and 20 items give 6 + 14 >= 20, so canLoadMore becomes
            // false.
            if (dy > 0) {
                activity.totalItemCount = layoutManager.getChildCount();
                activity.previousTotal = layoutManager.getItemCount();
                activity.visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                // End of the list reached: stop further paging
                if (activity.canLoadMore && activity.totalItemCount + activity.visibleItemCount >= activity.previousTotal) {
                    activity.canLoadMore = false;
                }
            }
        } catch (Exception ignored) {
        }
    }
}
