/*
 * Click handler for the settings screen that opens the privacy policy screen as a new activity,
 * leaving settings in the back stack.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.about_application.Privacy_Policy_Activity;
import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsPrivacyPolicyClickListener implements View.OnClickListener {
    /**
     * Used as the intent's context and to start the activity.
     */
    public final Settings_Activity activity;

    public SettingsPrivacyPolicyClickListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent privacy_policy = new Intent(activity, Privacy_Policy_Activity.class);
        activity.startActivity(privacy_policy);
    }
}
