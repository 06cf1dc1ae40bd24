/*
 * Hides the customer screen's offline banner on click: it starts fabAnimation on the banner, sets
 * it GONE, and sets statusText to the string "true".
 */
package app.ui.customers;

import android.view.View;

import com.synerio.app.synerio.company.customers.Customer_Activity;

public class CustomerBannerHideListener implements View.OnClickListener {
    public final Customer_Activity activity;

    public CustomerBannerHideListener(Customer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.offlineLayout.startAnimation(activity.fabAnimation);
        activity.offlineLayout.setVisibility(View.GONE);
        activity.statusText = "true";

    }
}
