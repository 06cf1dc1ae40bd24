/*
 * Passes the activity to its class's static hideKeyboard helper on each click. It does the same as
 * the forgot password back listener and changes no field or dialog state.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Forgot_Passworg_Activity;

/**
 * Listener for Forgot Password screen.
 */
public class ForgotPasswordNavigateListener implements View.OnClickListener {
    public final Forgot_Passworg_Activity activity;
    
    public ForgotPasswordNavigateListener(Forgot_Passworg_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Forgot_Passworg_Activity.hideKeyboard((Activity) activity);
    }
}
