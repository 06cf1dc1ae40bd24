/*
 * Sets the activity's loginType to "2", then opens the service-provider dialog. The terms dialog
 * handler starts neither button click for this value.
 */
package c.m.a.a.login;

import android.view.View;

import com.synerio.app.synerio.profile.Login_Activity;

public class LoginRoleTwoListener implements View.OnClickListener {

    public final Login_Activity activity;

    public LoginRoleTwoListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loginType = "2";
        Login_Activity.showServiceProviderDialog(activity);
    }
}
