/*
 * Hides the notification screen's offline layout with the scale-down animation and sets the
 * activity's cachedUserKey to "true".
 */
package app.notification.listeners;

import android.view.View;

import com.synerio.app.synerio.notification.Notification_Activity;

public class NotificationHideClickListener implements View.OnClickListener {

    public final Notification_Activity activity;

    public NotificationHideClickListener(Notification_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.offlineLayout.startAnimation(activity.fabScaleDown);
        // Visibility goes to GONE right after the animation starts, so the layout stops taking
        // space at once.
        activity.offlineLayout.setVisibility(View.GONE);
        activity.cachedUserKey = "true";

    }

}
