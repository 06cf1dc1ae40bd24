/*
 * Opens Notification_Activity when the view is clicked; the category screen stays beneath it on
 * the back stack.
 */
package app.ui.category;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;
import com.synerio.app.synerio.notification.Notification_Activity;

public class NotificationClickListener implements View.OnClickListener {
    public final Category_Activity activity;

    public NotificationClickListener(Category_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Notification_Activity.class);
        activity.startActivity(i);
    }
}
