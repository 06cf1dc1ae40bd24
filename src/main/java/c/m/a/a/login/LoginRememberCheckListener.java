/*
 * Check-change listener that mirrors the checkbox into the activity's mode as 1 or 0. The submit
 * handler touches the saved e-mail list only when mode is 1.
 */
package c.m.a.a.login;

import android.widget.CompoundButton;

import com.synerio.app.synerio.profile.Login_Activity;

public class LoginRememberCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Login_Activity activity;

    public LoginRememberCheckListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.mode = isChecked ? 1 : 0;
    }
}
