/*
 * Handles the back button of the language screen. It first records editing as false, then chooses
 * between a full return to settings and a plain back press, depending on whether a language change
 * was recorded.
 */
package app.language.ui;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.multi_language.Change_Language_Activity;
import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsBackListener implements View.OnClickListener {
    public final Change_Language_Activity activity;

    public SettingsBackListener(Change_Language_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preferencesEditor.putString("editing", "false");
        activity.preferencesEditor.commit();
        // After a change, the task stack is rebuilt from Settings_Activity and its declared
        // parents. A plain back press would return to screens created under the old locale.
        if(activity.preferences.getString("language_change_status", "").equals("true")){
            Intent i = new Intent(activity, Settings_Activity.class);
            TaskStackBuilder.create(activity).addNextIntentWithParentStack(i)
                    .startActivities();
        }else{
            activity.onBackPressed();
        }
    }
}
