/*
 * Stores "false" as the selection, has the header helper recolor the four tab layouts with search
 * first, and pulses the search icon.
 */
package app.ui.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Edit_Profile_Activity;

/**
 * Listener for Edit Profile Activity second tab click.
 */
public class EditProfileSecondOffListener implements View.OnClickListener {
    public final Edit_Profile_Activity activity;
    
    public EditProfileSecondOffListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The value is set before applyTabColors so the helper receives it.
        activity.initialSelection = "false";
        // The search layout goes first, which matches the search icon pulsed below.
        activity.headerHelper.applyTabColors(activity.searchLayout, 
            activity.homeLayout, activity.profileLayout, 
            activity.settingsLayout, activity.initialSelection);
        activity.searchIcon.startAnimation(activity.pulseAnimation);
    }
}
