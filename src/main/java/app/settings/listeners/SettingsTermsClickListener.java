/*
 * Click handler for the settings screen that opens the terms screen as a new activity, leaving
 * settings in the back stack.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.about_application.Terms_Condition_Activity;
import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsTermsClickListener implements View.OnClickListener {
    /**
     * Used as the intent's context and to start the activity.
     */
    public final Settings_Activity activity;

    public SettingsTermsClickListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent terms = new Intent(activity, Terms_Condition_Activity.class);
        activity.startActivity(terms);
    }
}
