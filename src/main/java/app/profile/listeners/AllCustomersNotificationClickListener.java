/*
 * Opens the notifications screen from the all-customers screen, starting Notification_Activity
 * with an explicit intent that carries no extras.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.View_All_Customer_Activity;
import com.synerio.app.synerio.notification.Notification_Activity;

public class AllCustomersNotificationClickListener implements
        View.OnClickListener {

    public final View_All_Customer_Activity activity;

    @Override
    public void onClick(View view) {

        // The same activity serves both as the Context that builds the intent and as the caller
        // that starts it, so no other object is needed.
        Intent intent = new Intent(
                activity,
                Notification_Activity.class);
        activity.startActivity(intent);
    }

    public AllCustomersNotificationClickListener(View_All_Customer_Activity activity) {
        this.activity = activity;
    }
}
