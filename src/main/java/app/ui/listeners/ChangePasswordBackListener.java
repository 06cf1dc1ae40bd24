/*
 * Passes the activity to its class's static hideKeyboard helper on each click. No field, dialog or
 * screen state is read or changed here, and the screen is not left.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Change_Password_Activity;

/**
 * Listener for Change Password screen.
 */
public class ChangePasswordBackListener implements View.OnClickListener {
    public final Change_Password_Activity activity;
    
    public ChangePasswordBackListener(Change_Password_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Change_Password_Activity.hideKeyboard((Activity) activity);
    }
}
