/*
 * Recolors the header tabs with settings first and the selection "false", pulses the settings
 * icon, then opens the settings screen. The header update and animation run before startActivity,
 * so they apply to this screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Edit_Profile_Activity;
import com.synerio.app.synerio.settings.Settings_Activity;

/**
 * Listener for Edit Profile Activity settings icon.
 */
public class EditProfileSettingsListener implements View.OnClickListener {
    public final Edit_Profile_Activity activity;
    
    public EditProfileSettingsListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The value is set before applyTabColors so the helper receives it.
        activity.initialSelection = "false";
        activity.headerHelper.applyTabColors(activity.settingsLayout, 
            activity.profileLayout, activity.searchLayout, 
            activity.homeLayout, activity.initialSelection);
        activity.settingIcon.startAnimation(activity.pulseAnimation);
        // The intent is sent without extras. startActivity does not finish this activity, so it
        // stays beneath the settings screen.
        Intent settingsIntent = new Intent(activity, Settings_Activity.class);
        activity.startActivity(settingsIntent);
    }
}
