/*
 * Click handler for the profile feed's error view that exits through the feed's onBackPressed.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class ProfileFeedErrorClickListener implements
        View.OnClickListener {

    public final User_Profile_Feed feed;

    @Override
    public void onClick(View view) {

        // The back button leaves the screen and reloads nothing.
        feed.onBackPressed();
    }

    /**
     * Stores the feed screen whose onBackPressed each click invokes.
     */
    public ProfileFeedErrorClickListener(User_Profile_Feed
                                                 feed) {

        this.feed = feed;
    }
}
