/*
 * Leaves the customer screen on click through onBackPressed; nothing is loaded here.
 */
package app.ui.customers;

import android.view.View;

import com.synerio.app.synerio.company.customers.Customer_Activity;

public class CustomerReloadListener implements View.OnClickListener {
    public final Customer_Activity activity;

    public CustomerReloadListener(Customer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
