package app.ui.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Forgot_Passworg_Activity;

/**
 * Listener for Forgot Password dismiss-only action.
 */
public class ForgotPasswordDismissOnlyListener implements View.OnClickListener {
    public final Forgot_Passworg_Activity activity;
    
    public ForgotPasswordDismissOnlyListener(Forgot_Passworg_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Unlike ForgotPasswordDismissListener, this only closes exitDialog and stays on the
        // screen.
        activity.exitDialog.dismiss();
    }
}
