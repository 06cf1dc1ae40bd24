package app.ui.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Forgot_Passworg_Activity;

/**
 * Listener for showing the dialog helper.
 */
public class ForgotPasswordDialogListener implements View.OnClickListener {
    public final Forgot_Passworg_Activity activity;
    
    public ForgotPasswordDialogListener(Forgot_Passworg_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Shows the activity's dialog helper; no other state is touched.
        activity.dialogHelper.show();
    }
}
