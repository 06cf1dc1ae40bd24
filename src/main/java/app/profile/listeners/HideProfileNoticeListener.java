/*
 * Click listener for the no-connection layout on a profile viewed without login. Only when the
 * device is online does it hide that layout and load the profile again, so offline taps leave the
 * screen unchanged.
 */
package app.profile.listeners;

import android.view.View;

import app.resources2.util.NetworkUtils;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class HideProfileNoticeListener implements View.OnClickListener {
    public final Indivisual_Profile_Without_Login owner;

    public HideProfileNoticeListener(Indivisual_Profile_Without_Login owner) {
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
