/*
 * Sends the profile feed to a home screen chosen by the stored "userType" preference. "1" opens
 * MyCustomer_Activity and "0" opens MainActivity_Company. Any other value opens
 * Without_Login_Feed, including the empty default used when the key is absent.
 */
package app.profile.listeners;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class UserTypeRouteListener implements View.OnClickListener {
    private final User_Profile_Feed feed;

    public UserTypeRouteListener(User_Profile_Feed feed) {
        this.feed = feed;
    }

    public void onClick(View _view) {
        // The preference value is also left in feed.dialogText, so the feed keeps the last type it
        // routed on.
        feed.dialogText = feed.userPrefs.preferences.getString("userType", "");
        Intent nextIntent;

        if (feed.dialogText.equals("1")) {
            nextIntent = new Intent(feed, MyCustomer_Activity.class);
        }else if (feed.dialogText.equals("0")) {
            nextIntent = new Intent(feed, MainActivity_Company.class);
        }else{
            nextIntent = new Intent(feed, Without_Login_Feed.class);
        }

        // TaskStackBuilder places the target's declared parent activities beneath it and starts
        // them together as a fresh task. Back then walks that parent chain rather than returning
        // to this feed.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(feed);
        taskStackBuilder.addNextIntentWithParentStack(nextIntent);
        taskStackBuilder.startActivities();
    }
}
