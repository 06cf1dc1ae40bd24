/*
 * Handles pull-to-refresh on a profile screen: with a network it empties both post collections and
 * reloads the profile, otherwise it shows a no-connection toast and stops the spinner.
 */
package app.profile.listeners;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

import app.resources2.util.NetworkUtils;

public class ProfileRefreshListener implements
        SwipeRefreshLayout.OnRefreshListener {

    public final Indivisual_Profile_Without_Login
            login;

    @Override
    public void onRefresh() {

        // show loading indicator.
        login.refreshLayout.setRefreshing(true);

        if (NetworkUtils.isNetworkAvailable(login)) {

            // reload user info again.
            login.postList.clear();
            // Both postList and posts are cleared before loadProfile is called, so no entries from
            // the previous load remain.
            login.posts.clear();
            login.loadProfile();
        } else {

            Toast.makeText(login, login.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            // No reload runs offline, so the spinner turned on above is switched off here.
            login.refreshLayout.setRefreshing(false);
        }
    }

    public ProfileRefreshListener(
            Indivisual_Profile_Without_Login
            login) {

        this.login = login;
    }
}
