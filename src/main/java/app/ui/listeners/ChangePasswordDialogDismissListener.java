package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Change_Password_Activity;

/**
 * Listener for change password dismiss button.
 */
public class ChangePasswordDialogDismissListener implements View.OnClickListener {
    public final Change_Password_Activity activity;
    public final String message;
    public final Dialog dialog;
    
    public ChangePasswordDialogDismissListener(Change_Password_Activity activity, 
                                                String message, Dialog dialog) {
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // contains is case-sensitive, so only messages with "Password" also leave the screen
        // after dismissing. Any other message only closes the dialog. A null message throws here.
        if (message.contains("Password")) {
            dialog.dismiss();
            activity.onBackPressed();
        } else {
            dialog.dismiss();
        }
    }
}
