/*
 * The enable-button handler for the second-time location prompt. It dismisses the activity's
 * current dialog and opens the system location-source settings for a result under request code
 * 100.
 */
package app.profile.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

public class OpenLocationSettingsListener implements View.OnClickListener {
    private final Edit_Profile_Activity activity;

    public OpenLocationSettingsListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View _view) {
        // The dialog is dismissed first, so the prompt is gone when the settings screen returns to
        // the activity.
        activity.dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, 100);
    }
}
