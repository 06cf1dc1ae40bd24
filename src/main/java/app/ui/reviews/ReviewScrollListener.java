/*
 * Drives paging of the review list. Each scroll records the first visible position. A downward
 * scroll that reaches the end, while canLoadMore is set and the device is online, appends a null
 * loading row and asks for the next page.
 */
package app.ui.reviews;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.company.reviews.Review_Activity;

public class ReviewScrollListener extends RecyclerView.OnScrollListener {
    public final Review_Activity activity;

    public ReviewScrollListener(Review_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            activity.scrollPosition = layoutManager.findFirstVisibleItemPosition();
            if (dy > 0) {
                activity.totalItemCount = layoutManager.getChildCount();
                activity.previousTotal = layoutManager.getItemCount();
                activity.visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                if (activity.canLoadMore && (activity.totalItemCount + activity.visibleItemCount >= activity.previousTotal)) {
                    // Offline, canLoadMore stays true, so a later downward scroll tries again.
                    if (NetworkUtils.isConnected(activity)) {
                        // Append a loading placeholder and request the next page
                        activity.canLoadMore = false;
                        // Example: with 10 reviews the null lands at index 10 and size becomes 11,
                        // so notifyItemInserted(10) shows it. canLoadMore was cleared first, and
                        // this listener never sets it back.
                        activity.reviews.add(null);
                        activity.adapter.notifyItemInserted(activity.reviews.size() - 1);
                        activity.page += 1;
                        activity.fetchPage();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
