/*
 * Click listener that forwards a tap to the customer activity's back handling, so it acts like the
 * system back key.
 */
package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

public class CustomerBackClick implements View.OnClickListener {

    public final MyCustomer_Activity activity;

    public CustomerBackClick(MyCustomer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
