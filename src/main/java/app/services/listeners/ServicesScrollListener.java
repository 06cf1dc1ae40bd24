/*
 * Tracks the list's scroll position in the services activity's fields and clears firstLoad once a
 * downward scroll reaches the last item.
 */
package app.services.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.company.company_services.Company_Services_Activity;

public class ServicesScrollListener extends RecyclerView.OnScrollListener {
    public final Company_Services_Activity activity;

    public ServicesScrollListener(Company_Services_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A layout manager that is not a LinearLayoutManager, or a null one, throws; the exception
        // is ignored and the fields keep their values.
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // pageNumber holds the first visible position after every scroll, up or down.
            activity.pageNumber = linearLayoutManager.findFirstVisibleItemPosition();

            // dy > 0 means scrolling toward the end of the list; upward scrolls only update
            // pageNumber.
            if (dy > 0) {
                activity.visibleThreshold = linearLayoutManager.getChildCount();
                activity.visibleItemCount = linearLayoutManager.getItemCount();
                activity.previousTotal = linearLayoutManager.findFirstVisibleItemPosition();

                if (activity.firstLoad) {
                    // Example: 4 children shown, first visible position 6, 10 items in all: 4 + 6
                    // >= 10, so firstLoad is cleared, and nothing here sets it back.
                    if ((activity.visibleThreshold + activity.previousTotal) >= activity.visibleItemCount) {
                        activity.firstLoad = false;
                    }
                }
            }
        } catch (Exception e) {
            // no-op
        }
    }
}
