package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class ProfileFeedErrorClickListener implements
        View.OnClickListener {

    public final User_Profile_Feed feed;

    @Override
    public void onClick(View view) {

        // The click only hands off to the feed's navigator and reloads nothing here.
        feed.navigator.navigate();
    }

    public ProfileFeedErrorClickListener(User_Profile_Feed
                                                 feed) {

        this.feed = feed;
    }
}
