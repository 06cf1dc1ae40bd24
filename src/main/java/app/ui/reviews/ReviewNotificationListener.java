/*
 * Opens Notification_Activity from the review screen on click; the review screen stays beneath it
 * on the back stack.
 */
package app.ui.reviews;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.reviews.Review_Activity;
import com.synerio.app.synerio.notification.Notification_Activity;

public class ReviewNotificationListener implements View.OnClickListener {
    public final Review_Activity activity;

    public ReviewNotificationListener(Review_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Notification_Activity.class);
        activity.startActivity(i);
    }
}
