/*
 * Infinite-scroll trigger for Company_Profile_Activity. On a downward scroll near the end of the
 * list, while loaded is true, it clears loaded, bumps the static pageNo and calls loadProfiles. A
 * new trigger cannot fire while loaded stays false.
 */
package app.company.clicks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.company.Company_Profile_Activity;

public class CompanyProfileScrollListener extends RecyclerView.OnScrollListener {
    public final Company_Profile_Activity activity;

    public CompanyProfileScrollListener(Company_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            // If the layout manager is null or is not a LinearLayoutManager, this throws and the
            // empty catch ends the call quietly.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            // scrollPosition is recorded on every scroll, in either direction, before the dy
            // check.
            activity.scrollPosition = layoutManager.findFirstVisibleItemPosition();
            // only page while scrolling down
            if (dy > 0) {
                activity.totalPages = layoutManager.getChildCount();
                activity.visibleCount = layoutManager.getItemCount();
                activity.pageCount = layoutManager.findFirstVisibleItemPosition();
                // The sum is child views plus first visible position, compared with the item
                // count. For example, 5 children, first visible 15 and 20 items give 5+15 >= 20,
                // so the next page loads; first visible 10 does not.
                if ((activity.loaded)
                        && (activity.totalPages + activity.pageCount >= activity.visibleCount)) {
                    activity.loaded = false;
                    // pageNo is static. It moves to the next page before the request is built.
                    Company_Profile_Activity.pageNo = Company_Profile_Activity.pageNo+1;
                    activity.loadProfiles();
                }
            }
        } catch (Exception e) {
        }
    }
}
