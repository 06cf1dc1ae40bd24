/*
 * Retries loading customers on click, but only when NetworkUtils reports a connection. It then
 * shows trendingLayout, hides the no-connection view and calls loadCustomers. Offline, the click
 * does nothing.
 */
package app.ui.customers;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.company.customers.Customer_Activity;

public class CustomerRetryListener implements View.OnClickListener {
    public final Customer_Activity activity;

    public CustomerRetryListener(Customer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isConnected(activity)) {
            activity.trendingLayout.setVisibility(View.VISIBLE);
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.loadCustomers();
        }
    }
}
