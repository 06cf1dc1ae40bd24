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
        // exitDialog is closed first, then the screen is left like the back key.
        activity.exitDialog.dismiss();
        activity.onBackPressed();
    }
}
