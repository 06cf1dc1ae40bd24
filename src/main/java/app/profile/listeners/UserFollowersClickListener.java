/*
 * Opens Following_Followers_Activity in followers mode for the user shown in the profile feed,
 * with name and id from the feed's userName and userIdValue.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.following_followers.Following_Followers_Activity;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class UserFollowersClickListener implements
        View.OnClickListener {

    public final User_Profile_Feed feed;

    @Override
    public void onClick(View view) {

        Intent followingIntent =
                new Intent(feed,
                        Following_Followers_Activity.class);
        followingIntent.putExtra("user_name",
                feed.userName);
        followingIntent.putExtra("user_id",
                feed.userIdValue);
        // Same keys and values as ProfileFollowingClickListener; only "type" differs, "Followers"
        // here instead of "Following".
        followingIntent.putExtra("type", "Followers");
        feed.startActivity(followingIntent);
    }

    public UserFollowersClickListener(User_Profile_Feed
                                              feed) {

        this.feed = feed;
    }
}
