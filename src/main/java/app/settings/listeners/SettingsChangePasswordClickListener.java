/*
 * Click handler for the settings screen that opens the change-password screen as a new activity,
 * with settings left underneath it.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Change_Password_Activity;
import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsChangePasswordClickListener implements View.OnClickListener {
    /**
     * Used as the intent's context and to start the activity.
     */
    public final Settings_Activity activity;

    public SettingsChangePasswordClickListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent change_pass = new Intent(activity, Change_Password_Activity.class);
        activity.startActivity(change_pass);
    }
}
