/*
 * Opens the notifications screen from the customer-reviews screen with an explicit intent that
 * carries no extras.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Reviews_Activity;
import com.synerio.app.synerio.notification.Notification_Activity;

public class NotificationClickListener implements
        View.OnClickListener {

    public final Customer_Reviews_Activity
            activity;

    @Override
    public void onClick(View v) {

        Intent intent =
                new Intent(activity
                        , Notification_Activity.class);
        activity.startActivity(intent);
    }

    /**
     * Holds the reviews screen, which both builds the intent as its Context and starts it.
     */
    public NotificationClickListener(Customer_Reviews_Activity
                                             activity) {

        this.activity = activity;
    }
}
