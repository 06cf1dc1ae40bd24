/*
 * Retries loading the view-all screen. When NetworkUtils reports a connection, it hides
 * noConnectionLayout and calls loadAlbums; when offline, the tap changes nothing.
 */
package app.company.clicks;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.company.View_All_SP_Activity;

public class ReloadViewAllClickListener implements View.OnClickListener {
    public final View_All_SP_Activity activity;

    public ReloadViewAllClickListener(View_All_SP_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isOnline(activity)) {
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.loadAlbums();
        }
    }
}
