/*
 * Opens Following_Followers_Activity in following mode for the user shown in the profile feed,
 * passing that user's name and id as extras.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.following_followers.Following_Followers_Activity;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class ProfileFollowingClickListener implements
        View.OnClickListener {

    public final User_Profile_Feed feed;

    @Override
    public void onClick(View view) {

        Intent followingIntent =
                new Intent(feed,
                        Following_Followers_Activity.class);
        followingIntent.putExtra("user_name",
                feed.userName);
        // The id comes from feed.userIdValue; UserFollowersClickListener sends the same keys from
        // the same feed but with type "Followers".
        followingIntent.putExtra("user_id",
                feed.userIdValue);
        followingIntent.putExtra("type", "Following");
        feed.startActivity(followingIntent);
    }

    public ProfileFollowingClickListener(User_Profile_Feed
                                                 feed) {

        this.feed = feed;
    }
}
