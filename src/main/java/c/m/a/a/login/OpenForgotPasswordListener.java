/*
 * Click handler on the login screen that starts the forgot-password activity with a plain intent
 * and no extras, so none of the fields already typed are passed on.
 */
package c.m.a.a.login;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.profile.edit_profile.Forgot_Passworg_Activity;

public class OpenForgotPasswordListener implements View.OnClickListener {

    public final Login_Activity activity;

    public OpenForgotPasswordListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Forgot_Passworg_Activity.class);
        activity.startActivity(intent);
    }
}
