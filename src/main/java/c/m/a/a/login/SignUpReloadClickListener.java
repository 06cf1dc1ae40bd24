/*
 * Click handler bound to the sign-up activity that returns through onBackPressed, so any back
 * handling the activity overrides also runs.
 */
package c.m.a.a.login;

import android.view.View;

import com.synerio.app.synerio.profile.Sign_Up_Activity;

public class SignUpReloadClickListener implements View.OnClickListener {

    public final Sign_Up_Activity activity;

    public SignUpReloadClickListener(Sign_Up_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Leaves the screen like the back key.
        activity.onBackPressed();
    }
}
