/*
 * Drives paging of the reviews list: on downward scrolls that reach the end of the loaded items it
 * appends a null row, advances pageNumber and calls fetchReviewsPage. canLoadMore is cleared
 * first, so later scroll events skip loading until it is set true again.
 */
package app.profile.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.indivisual_profile.Customer_Reviews_Activity;

import app.resources2.util.NetworkUtils;

public class ReviewsScrollListener extends
        RecyclerView.OnScrollListener {

    public final Customer_Reviews_Activity activity;

    @Override
    public void onScrolled(RecyclerView
                                   recyclerView, int dx, int dy) {

        // Any exception, such as a layout manager that is not a LinearLayoutManager, is discarded
        // and the event ignored.
        try {

            LinearLayoutManager
                    layoutManager =
                    (LinearLayoutManager)
                            recyclerView.getLayoutManager();

            // The first visible position is recorded on every scroll, in either direction.
            activity.scrollPosition = layoutManager.findFirstVisibleItemPosition();

            // Only downward scrolls (positive dy) can trigger a load; upward and zero-delta calls
            // stop here.
            if (dy > 0) {

                // lastVisibleItem holds the attached child count, totalItemCount the adapter size
                // and fetchedCount the first visible position.
                activity.lastVisibleItem = layoutManager.getChildCount();
                activity.totalItemCount = layoutManager.getItemCount();
                activity.fetchedCount = layoutManager.findFirstVisibleItemPosition();

                // Example: 8 rows attached, first visible 42, 50 items gives 8 + 42 >= 50, so a
                // page is requested if canLoadMore is set and a network is available.
                if (activity.canLoadMore
                        &&
                        (activity.lastVisibleItem
                                +
                                activity.
                                        fetchedCount)
                                >=
                                activity.totalItemCount
                        && NetworkUtils.
                        isNetworkAvailable(activity)) {

                    activity.canLoadMore = false;
                    // The appended null entry is announced with notifyItemInserted at its own
                    // index, size - 1, before the page is fetched.
                    activity.allReviews.add(null);
                    activity.reviewsAdapter.
                            notifyItemInserted(
                                    activity.allReviews.
                                            size() - 1);
                    activity.pageNumber++;
                    activity.fetchReviewsPage();
                }
            }
        } catch (Exception e) {
        }
    }

    public ReviewsScrollListener(Customer_Reviews_Activity activity) {
        this.activity = activity;
    }
}
