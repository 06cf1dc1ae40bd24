/*
 * Check-change listener that writes the box state into the activity's userType as the string "1"
 * when checked and "0" when unchecked, and updates nothing else.
 */
package c.m.a.a.login;

import android.widget.CompoundButton;

import com.synerio.app.synerio.profile.Login_Activity;

public class LoginTermsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Login_Activity activity;

    public LoginTermsCheckListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.userType = isChecked ? "1" : "0";
    }
}
