/*
 * Logout handler for the settings screen. It runs only with a network connection: it first ends
 * the social sign-in session that matches the stored login type, then asks Settings_Activity to
 * complete the logout. When offline, nothing is cleared and a toast is shown instead.
 */
package app.settings.listeners;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsLogoutClickListener implements View.OnClickListener {
    public final Settings_Activity activity;

    public SettingsLogoutClickListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isConnected(activity)) {
            // Dismissed before any SDK work; this assumes the activity's progress dialog and its
            // dialog field already exist.
            activity.progressDialog.dialog.dismiss();
            // loginType "1" signs out of the Facebook SDK, initialising it first; "3" clears the
            // web and Twitter sessions; "2" and any other value clear nothing extra.
            if (activity.sessionHelper.preferences.getString("loginType", "").equals("1")) {
                com.facebook.FacebookSdk.sdkInitialize(activity.getApplicationContext());
                com.facebook.login.LoginManager.getInstance().logOut();
            } else if (activity.sessionHelper.preferences.getString("loginType", "").equals("3")) {
                CookieSyncManager.createInstance(activity);
                CookieManager cookieManager = CookieManager.getInstance();
                // Only session cookies are removed here; persistent cookies are kept.
                cookieManager.removeSessionCookie();

                com.twitter.sdk.android.core.SessionManager<com.twitter.sdk.android.core.TwitterSession> instance = com.twitter.sdk.android.Twitter.getSessionManager();
                // The active Twitter session is cleared from its session manager before the SDK
                // logout call.
                instance.clearActiveSession();
                com.twitter.sdk.android.Twitter.logOut();
            } else if (activity.sessionHelper.preferences.getString("loginType", "").equals("2")) {
                // Nothing extra is cleared for this login type
            }
            // Reached for every login type once connected, including unknown ones.
            Settings_Activity.requestLogout(activity);
        } else {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
