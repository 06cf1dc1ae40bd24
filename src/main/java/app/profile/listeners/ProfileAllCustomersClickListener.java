/*
 * Opens the all-customers list for the user shown in the profile feed, passing that user's name
 * and id as extras.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;
import com.synerio.app.synerio.indivisual_profile.View_All_Customer_Activity;

public class ProfileAllCustomersClickListener implements
        View.OnClickListener {

    public final User_Profile_Feed feed;

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(feed,
                View_All_Customer_Activity.class);
        // The id is read from feed.userIdValue; the "user_id" and "user_name" keys must match what
        // View_All_Customer_Activity reads.
        intent.putExtra("user_id", feed.userIdValue);
        intent.putExtra("user_name", feed.userName);
        feed.startActivity(intent);
    }

    public ProfileAllCustomersClickListener(User_Profile_Feed
                                                    feed) {

        this.feed = feed;
    }
}
