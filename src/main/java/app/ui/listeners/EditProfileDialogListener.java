package app.ui.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Edit_Profile_Activity;

/**
 * Listener for showing the dialog helper.
 */
public class EditProfileDialogListener implements View.OnClickListener {
    public final Edit_Profile_Activity activity;
    
    public EditProfileDialogListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Shows the activity's dialog helper; no other state is touched.
        activity.dialogHelper.show();
    }
}
