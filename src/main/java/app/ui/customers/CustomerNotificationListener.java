/*
 * Opens Notification_Activity from the customer screen on click; the customer screen stays beneath
 * it on the back stack.
 */
package app.ui.customers;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.customers.Customer_Activity;
import com.synerio.app.synerio.notification.Notification_Activity;

public class CustomerNotificationListener implements View.OnClickListener {
    public final Customer_Activity activity;

    public CustomerNotificationListener(Customer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Notification_Activity.class);
        activity.startActivity(i);
    }
}
