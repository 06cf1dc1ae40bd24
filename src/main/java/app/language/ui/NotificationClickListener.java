/*
 * Opens the notification screen on top of the language screen when the bound view is tapped. The
 * language activity is not finished, so pressing back from notifications returns to it.
 */
package app.language.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.multi_language.Change_Language_Activity;
import com.synerio.app.synerio.notification.Notification_Activity;

public class NotificationClickListener implements View.OnClickListener {
    public final Change_Language_Activity activity;

    public NotificationClickListener(Change_Language_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Notification_Activity.class);
        activity.startActivity(i);
    }
}
