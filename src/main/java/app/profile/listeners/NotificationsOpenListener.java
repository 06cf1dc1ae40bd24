/*
 * Opens Notification_Activity from the profile feed with a plain explicit intent.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;
import com.synerio.app.synerio.notification.Notification_Activity;

public class NotificationsOpenListener implements View.OnClickListener {
    private final User_Profile_Feed feed;

    public NotificationsOpenListener(User_Profile_Feed feed) {
        this.feed = feed;
    }

    public void onClick(View _view) {
        // No extras are attached, unlike the profile listeners that pass a user id and name.
        Intent intent = new Intent(feed, Notification_Activity.class);
        feed.startActivity(intent);
    }
}
