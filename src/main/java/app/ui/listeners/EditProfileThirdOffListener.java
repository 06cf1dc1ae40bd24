/*
 * Stores "false" as the selection, has the header helper recolor the four tab layouts with profile
 * first, and pulses the profile icon.
 */
package app.ui.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Edit_Profile_Activity;

/**
 * Listener for Edit Profile Activity third tab click.
 */
public class EditProfileThirdOffListener implements View.OnClickListener {
    public final Edit_Profile_Activity activity;
    
    public EditProfileThirdOffListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The value is set before applyTabColors so the helper receives it.
        activity.initialSelection = "false";
        // The profile layout goes first, which matches the profile icon pulsed below.
        activity.headerHelper.applyTabColors(activity.profileLayout, 
            activity.searchLayout, activity.homeLayout, 
            activity.settingsLayout, activity.initialSelection);
        activity.profileIcon.startAnimation(activity.pulseAnimation);
    }
}
