/*
 * Click listener that hides the offline-mode banner on a profile viewed without login. It starts
 * the owner's animation on the banner, hides it, and sets pendingValue to "true".
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class HideProfileBannerListener implements View.OnClickListener {
    public final Indivisual_Profile_Without_Login owner;

    public HideProfileBannerListener(Indivisual_Profile_Without_Login owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.offlineModeLayout.startAnimation(owner.fabScaleDown);
        owner.offlineModeLayout.setVisibility(View.GONE);
        owner.pendingValue = "true";
    }
}
