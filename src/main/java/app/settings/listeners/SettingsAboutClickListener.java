/*
 * Click handler for the logged-in settings screen that opens the about screen as a new activity,
 * leaving settings in the back stack.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.about_application.About_Activity;
import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsAboutClickListener implements View.OnClickListener {
    /**
     * Used as the intent's context and to start the activity.
     */
    public final Settings_Activity activity;

    public SettingsAboutClickListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, About_Activity.class);
        activity.startActivity(intent);
    }
}
