package app.ui.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Change_Password_Activity;

/**
 * Listener for the back button.
 */
public class ChangePasswordDialogListener implements View.OnClickListener {
    public final Change_Password_Activity activity;
    
    public ChangePasswordDialogListener(Change_Password_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Leaves the screen like the back key; no field state is read or changed.
        activity.onBackPressed();
    }
}
