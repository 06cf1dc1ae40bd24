/*
 * Click listener that hides the feed's offline-mode banner. It starts the owner's animation on the
 * banner, hides it, and sets the owner's tempText to "true".
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class HideFeedBannerListener implements View.OnClickListener {
    public final User_Profile_Feed owner;

    public HideFeedBannerListener(User_Profile_Feed owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.offlineModeLayout.startAnimation(owner.fabScaleAnim);
        owner.offlineModeLayout.setVisibility(View.GONE);
        owner.tempText = "true";
    }
}
