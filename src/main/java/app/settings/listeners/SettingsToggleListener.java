/*
 * Reacts to the push-notification switch. Online, it records the requested state as "1" or "0" and
 * sends it through Settings_Activity. Offline, it pushes the switch the other way and shows a
 * toast.
 */
package app.settings.listeners;

import android.widget.CompoundButton;
import android.widget.Toast;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Settings_Activity activity;

    public SettingsToggleListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the state the switch has just been set to.
        if (b) {
            if (NetworkUtils.isConnected(activity)) {
                // The status field must be set before the update call, which reads it from the
                // activity.
                activity.notificationStatus = "1";
                Settings_Activity.updateNotificationSetting(activity);
                return;
            } else {
                // Offline, the switch is set to the opposite of b and notificationStatus is left
                // unchanged.
                activity.pushNotiSwitch.setChecked(false);
            }
        } else {
            if (NetworkUtils.isConnected(activity)) {
                activity.notificationStatus = "0";
                Settings_Activity.updateNotificationSetting(activity);
                return;
            } else {
                activity.pushNotiSwitch.setChecked(true);
            }
        }
        // Reached only on the offline paths; both online branches return early.
        Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
    }
}
