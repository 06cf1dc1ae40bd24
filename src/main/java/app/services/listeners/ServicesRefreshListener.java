/*
 * Swipe-to-refresh handler that clears the spinner as soon as the gesture fires.
 */
package app.services.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.company.company_services.Company_Services_Activity;

public class ServicesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Company_Services_Activity activity;

    public ServicesRefreshListener(Company_Services_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // This handler starts no reload, so the list keeps its current contents.
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
