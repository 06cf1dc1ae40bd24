/*
 * Copies the three password fields onto the activity, then checks connectivity and the fields in a
 * fixed order, stopping at the first failure. On success it builds an encoded form body and starts
 * the activity's PasswordChangeTask with it.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.config.ApiUrls;
import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.edit_profile.Change_Password_Activity;

/**
 * Validates the password fields and starts the password change request.
 */
public class ChangePasswordSubmitListener implements View.OnClickListener {
    public final Change_Password_Activity activity;
    
    public ChangePasswordSubmitListener(Change_Password_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The fields are copied before any check, so the activity holds the typed values even when
        // the click is rejected.
        activity.oldPassword = activity.oldPasswordField.getText().toString();
        activity.newPassword = activity.newPasswordField.getText().toString();
        activity.confirmPassword = activity.confirmPasswordField.getText().toString();
        boolean isOnline = NetworkUtils.isConnected(activity);
        if (!isOnline) {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checks run new, old, confirm, then match, so only the first failing field shows an error
        // on each click.
        if (activity.newPassword.equals("")) {
            activity.newPasswordField.setError("Required");
            return;
        }
        if (activity.oldPassword.equals("")) {
            activity.oldPasswordField.setError("Required");
            return;
        }
        if (activity.confirmPassword.equals("")) {
            activity.confirmPasswordField.setError("Required");
            return;
        }
        // The match is exact and case-sensitive, so "abc" and "abc " count as different.
        if (!activity.newPassword.equals(activity.confirmPassword)) {
            activity.confirmPasswordField.setError("Password not matched");
            return;
        }
        // The body stored in lastError is paramPrefix followed by user_email, old_password and
        // new_password, and new_password takes the confirm value, which equals newPassword at this
        // point. Uri.encode escapes & and =, so an old password "a&b" is sent as a%26b and cannot
        // split the body.
        activity.lastError = new StringBuilder().append(activity.paramPrefix).append("user_email=")
                .append(Uri.encode(activity.userEmail)).append("&old_password=").append(Uri.encode(activity.oldPassword))
                .append("&new_password=").append(Uri.encode(activity.confirmPassword)).toString();
        // Each valid click replaces passwordTask with a new task bound to this activity instance.
        activity.passwordTask = activity.new PasswordChangeTask(ApiUrls.changePasswordUrl, activity.lastError);
        activity.passwordTask.execute(new Void[0]);
    }
}
