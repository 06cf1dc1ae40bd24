/*
 * Click handler on the pending-posts screen that opens the notification activity with a plain
 * intent and no extras. It uses the activity only as the context and starter.
 */
package c.m.a.a.pendingposts;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.notification.Notification_Activity;
import com.synerio.app.synerio.pending_posts.Pending_Posts_Activity;

public class PendingNotificationClickListener implements View.OnClickListener {

    public final Pending_Posts_Activity activity;

    public PendingNotificationClickListener(Pending_Posts_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Notification_Activity.class);
        activity.startActivity(intent);
    }
}
