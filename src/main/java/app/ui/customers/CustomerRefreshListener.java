/*
 * Answers a swipe-to-refresh on the customer screen by turning the spinner off at once; no
 * customers are reloaded here.
 */
package app.ui.customers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.company.customers.Customer_Activity;

public class CustomerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Customer_Activity activity;

    @Override
    public void onRefresh() {
        activity.swipeRefresh.setRefreshing(false);
    }

    public CustomerRefreshListener(Customer_Activity activity) {
        this.activity = activity;
    }
}
