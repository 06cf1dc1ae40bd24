/*
 * Profile click handler for the settings screen that picks a destination from the stored session.
 * With no user id it opens login; otherwise the user type selects one of two profile screens.
 * Unlike the guest handlers, settings is not finished afterwards.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;
import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsProfileClickListener implements View.OnClickListener {
    public final Settings_Activity activity;

    public SettingsProfileClickListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        try {
            if (activity.sessionHelper.preferences.getString("user_id", "").equals("")) {
                intent = new Intent(activity, Login_Activity.class);

            } else if (activity.sessionHelper.preferences.getString("userType", "").equals("0")) {
                intent = new Intent(activity, User_Profile_Feed.class);
            } else {
                intent = new Intent(activity, Company_Profile_New.class);
            }
            // Any exception while resolving or starting is swallowed, so the click silently does
            // nothing.
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
