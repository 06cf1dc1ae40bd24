/*
 * Back handler for the settings screen. After a language change it rebuilds the task from a home
 * screen; otherwise it falls back to normal back handling.
 */
package app.settings.listeners;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsBackClickListener implements View.OnClickListener {
    public final Settings_Activity activity;

    public SettingsBackClickListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is read from the activity's own preferences, while the user type below comes
        // from the session helper's preferences.
        if (activity.preferences.getString("language_change_status", "").equals("true")) {
            activity.preferencesEditor.remove("language_change_status");
            // commit writes synchronously, so the flag is already gone before the new task starts.
            activity.preferencesEditor.commit();
            Intent intent_back;
            // A userType of "0" goes to MainActivity_Company; any other value, including a missing
            // one, goes to MyCustomer_Activity.
            if (activity.sessionHelper.preferences.getString("userType", "").equals("0")) {
                intent_back = new Intent(activity, MainActivity_Company.class);
            } else {
                intent_back = new Intent(activity, MyCustomer_Activity.class);
            }
            // Adds the chosen screen's declared parent chain, and startActivities replaces the
            // current task with this fresh stack.
            TaskStackBuilder.create(activity).addNextIntentWithParentStack(intent_back).startActivities();
        } else {
            activity.onBackPressed();
        }
    }
}
