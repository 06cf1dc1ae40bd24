/*
 * Click listener for the feed's retry control. Only when the device is online does it hide the
 * no-connection layout and reload the profile, so offline taps change nothing.
 */
package app.profile.listeners;

import android.view.View;

import app.resources2.util.NetworkUtils;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class FeedRetryClickListener  implements View.OnClickListener {
    public final User_Profile_Feed owner;

    public FeedRetryClickListener(User_Profile_Feed owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isOnline(owner)) {
            owner.noConnectionLayout.setVisibility(View.GONE);
            owner.loadProfile();
        }
    }
}
