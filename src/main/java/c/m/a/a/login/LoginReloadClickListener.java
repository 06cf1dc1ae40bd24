/*
 * Click handler bound to the login activity that returns through onBackPressed, so any back
 * handling the activity overrides also runs.
 */
package c.m.a.a.login;

import android.view.View;

import com.synerio.app.synerio.profile.Login_Activity;

public class LoginReloadClickListener implements View.OnClickListener {

    public final Login_Activity activity;

    public LoginReloadClickListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Leaves the screen like the back key.
        activity.onBackPressed();
    }
}
