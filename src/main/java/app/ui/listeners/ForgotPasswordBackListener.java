/*
 * Passes the activity to its class's static hideKeyboard helper on each click. No field, dialog or
 * screen state is read or changed here, and the screen is not left.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Forgot_Passworg_Activity;

/**
 * Listener for Forgot Password screen.
 */
public class ForgotPasswordBackListener implements View.OnClickListener {
    public final Forgot_Passworg_Activity activity;
    
    public ForgotPasswordBackListener(Forgot_Passworg_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Forgot_Passworg_Activity.hideKeyboard((Activity) activity);
    }
}
