/*
 * Answers a swipe-to-refresh on the category screen by turning the spinner off at once; no data is
 * reloaded here.
 */
package app.ui.category;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Category_Activity activity;

    @Override
    public void onRefresh() {
        activity.swipeRefresh.setRefreshing(false);
    }

    public CategoryRefreshListener(Category_Activity activity) {
        this.activity = activity;
    }
}
