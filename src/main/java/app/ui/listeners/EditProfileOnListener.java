/*
 * Stores "true" as the selection, has the header helper recolor the four tab layouts with settings
 * first, and pulses the camera icon.
 */
package app.ui.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Edit_Profile_Activity;

/**
 * Listener for Edit Profile Activity particular tab selection.
 */
public class EditProfileOnListener implements View.OnClickListener {
    public final Edit_Profile_Activity activity;
    
    public EditProfileOnListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The value is set before applyTabColors so the helper receives it. The tab listeners all
        // store "false" instead.
        activity.initialSelection = "true";
        // The layout order is the same as the settings listener's, so only the selection string
        // and the icon differ.
        activity.headerHelper.applyTabColors(activity.settingsLayout, 
            activity.profileLayout, activity.searchLayout, 
            activity.homeLayout, activity.initialSelection);
        activity.cameraIcon.startAnimation(activity.pulseAnimation);
    }
}
