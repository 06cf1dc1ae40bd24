package app.ui.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Forgot_Passworg_Activity;

/**
 * Listener for Forgot Password dismiss action.
 */
public class ForgotPasswordDismissListener implements View.OnClickListener {
    public final Forgot_Passworg_Activity activity;
    
    public ForgotPasswordDismissListener(Forgot_Passworg_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // exitDialog is closed before the dialog helper opens, so this click never leaves both
        // showing.
        activity.exitDialog.dismiss();
        activity.dialogHelper.show();
    }
}
