package app.ui.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Forgot_Passworg_Activity;

/**
 * Listener for the back button.
 */
public class ForgotPasswordDialogListener implements View.OnClickListener {
    public final Forgot_Passworg_Activity activity;
    
    public ForgotPasswordDialogListener(Forgot_Passworg_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Leaves the screen like the back key; no other state is touched.
        activity.onBackPressed();
    }
}
