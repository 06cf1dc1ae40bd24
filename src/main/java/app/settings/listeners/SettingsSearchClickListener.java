/*
 * Click handler for the settings screen that opens the search screen as a new activity, leaving
 * settings in the back stack.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.search.Search_Activity;
import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsSearchClickListener implements View.OnClickListener {
    /**
     * Used as the intent's context and to start the activity.
     */
    public final Settings_Activity activity;

    public SettingsSearchClickListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent searchintent = new Intent(activity, Search_Activity.class);
        activity.startActivity(searchintent);
    }
}
