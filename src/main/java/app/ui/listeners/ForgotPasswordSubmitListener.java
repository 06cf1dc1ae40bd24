/*
 * Reads the email field, then checks connectivity, emptiness and the activity's emailPattern in
 * that order, stopping at the first failure. On success it builds an encoded body and starts the
 * activity's ResetPasswordTask.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.config.ApiUrls;
import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.edit_profile.Forgot_Passworg_Activity;

/**
 * Validates the email field and starts the password reset request.
 */
public class ForgotPasswordSubmitListener implements View.OnClickListener {
    public final Forgot_Passworg_Activity activity;
    
    public ForgotPasswordSubmitListener(Forgot_Passworg_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The raw input is stored before any check, so lastMessage holds it even when the click is
        // rejected.
        activity.lastMessage = activity.emailField.getText().toString();
        String email = activity.lastMessage;
        boolean isOnline = NetworkUtils.isConnected(activity);
        if (!isOnline) {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.lastMessage.equals("")) {
            activity.emailField.setError("Please Input Email Id");
            return;
        }
        // matches requires the whole string to fit emailPattern. On failure the error is set first
        // and then the field is cleared.
        if (!activity.lastMessage.matches(activity.emailPattern)) {
            activity.emailField.setError("Invalid Email Id");
            activity.emailField.setText("");
            return;
        }
        activity.pendingEmail = new StringBuilder().append(activity.paramPrefix).append("user_email=").append(Uri.encode(activity.lastMessage)).toString();
        // Each valid click replaces resetTask with a new task bound to this activity instance.
        activity.resetTask = activity.new ResetPasswordTask(ApiUrls.forgotUrl, activity.pendingEmail);
        activity.resetTask.execute(new Void[0]);
    }
}
