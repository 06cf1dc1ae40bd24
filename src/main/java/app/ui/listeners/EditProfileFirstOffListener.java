package app.ui.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Edit_Profile_Activity;

/**
 * Listener for Edit Profile Activity first tab click.
 */
public class EditProfileFirstOffListener implements View.OnClickListener {
    public final Edit_Profile_Activity activity;
    
    public EditProfileFirstOffListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // initialSelection is held as the string "false", not a boolean. It is set before
        // applyTabColors, so the helper gets the new value.
        activity.initialSelection = "false";
        // homeLayout goes first here. Each tab listener passes the four layouts in its own order.
        activity.headerHelper.applyTabColors(activity.homeLayout, 
            activity.searchLayout, activity.profileLayout, 
            activity.settingsLayout, activity.initialSelection);
        activity.homeIcon.startAnimation(activity.pulseAnimation);
    }
}
