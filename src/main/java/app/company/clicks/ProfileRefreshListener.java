/*
 * Pull-to-refresh handler for the logged-out company profile. When online it empties the gallery,
 * album and service lists and reloads; when offline it shows a short toast.
 */
package app.company.clicks;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import app.resources2.util.NetworkUtils;

public class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Comapny_Profile_Without_Login profile;

    public ProfileRefreshListener(Comapny_Profile_Without_Login profile) {
        this.profile = profile;
    }

    @Override
    public void onRefresh() {
        boolean isConnected = NetworkUtils.isConnected(profile);
        if (isConnected) {
            // All three lists are emptied before loadProfile runs, so the reload starts from empty
            // collections.
            profile.galleryItems.clear();
            profile.albumList.clear();
            profile.services.clear();
            profile.loadProfile();
        } else {
            Toast.makeText(profile, profile.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
        // This runs on both paths and stops the spinner as soon as loadProfile returns.
        profile.swipeRefresh.setRefreshing(false);
    }
}
