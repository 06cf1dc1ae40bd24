/*
 * Retries loading the logged-out company profile. When NetworkUtils reports a connection, it hides
 * noConnectionLayout and calls loadProfile; when offline, the tap changes nothing.
 */
package app.company.clicks;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;

public class RefreshWhenOnlineClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login activity;

    public RefreshWhenOnlineClickListener(Comapny_Profile_Without_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isOnline(activity)) {
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.loadProfile();
        }
    }
}
