/*
 * Drives paging of the all-customers list: on each scroll it records the first visible position
 * and, once the visible rows reach the end of the loaded items, advances pageNo and calls
 * loadAlbums. canLoadMore is cleared first, so later scroll events request nothing until it is set
 * true again.
 */
package app.profile.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.indivisual_profile.View_All_Customer_Activity;

public class AllCustomersScrollListener extends
        RecyclerView.OnScrollListener {

    public final View_All_Customer_Activity activity;

    @Override
    public void onScrolled(RecyclerView
                                   recyclerView, int dx, int dy) {

        // Any exception, such as a layout manager that is not a LinearLayoutManager, is discarded
        // and the scroll event ignored.
        try {

            LinearLayoutManager layoutManager =
                    (LinearLayoutManager)
                            recyclerView.getLayoutManager();

            activity.scrollPosition = layoutManager.findFirstVisibleItemPosition();

            // pageLimit holds the attached child count, pageOffset the adapter's item count and
            // pageSize the first visible position.
            activity.pageLimit = layoutManager.getChildCount();
            activity.pageOffset = layoutManager.getItemCount();
            activity.pageSize = layoutManager.findFirstVisibleItemPosition();

            // Example: 10 rows attached, first visible 40, 50 items gives 10 + 40 >= 50, so the
            // next page is requested.
            if (activity.canLoadMore &&
                    (activity.pageLimit
                            + activity.pageSize) >=
                            activity.pageOffset) {

                activity.canLoadMore = false;
                activity.pageNo++;
                activity.loadAlbums();
            }
        } catch (Exception e) {
        }
    }

    public AllCustomersScrollListener(View_All_Customer_Activity activity) {
        this.activity = activity;
    }
}
