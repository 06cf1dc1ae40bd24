package app.ui.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Edit_Profile_Activity;

/**
 * Listener for the back button.
 */
public class EditProfileDialogListener implements View.OnClickListener {
    public final Edit_Profile_Activity activity;
    
    public EditProfileDialogListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Leaves the screen like the back key; no other state is touched.
        activity.onBackPressed();
    }
}
