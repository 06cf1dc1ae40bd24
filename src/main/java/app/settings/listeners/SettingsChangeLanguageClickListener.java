/*
 * Click handler for the settings screen that opens the language picker as a new activity, leaving
 * settings underneath in the back stack.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.multi_language.Change_Language_Activity;
import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsChangeLanguageClickListener implements View.OnClickListener {
    /**
     * Used as the intent's context and to start the activity.
     */
    public final Settings_Activity activity;

    public SettingsChangeLanguageClickListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent changeLangIntent = new Intent(activity, Change_Language_Activity.class);
        activity.startActivity(changeLangIntent);
    }
}
