/*
 * Click handler that flips the login screen between two states kept in the activity's animState.
 * In state 0 the question text is theme red and the provider popup is hidden. In state 1 the
 * alternate text is white and the popup is visible.
 */
package c.m.a.a.login;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.Login_Activity;

public class LoginModeToggleListener implements View.OnClickListener {

    public final Login_Activity activity;

    public LoginModeToggleListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any value other than 0 is treated as the shown state, so the next click always resets
        // animState to 0.
        if (activity.animState == 0) {
            activity.questionFont.setText(activity.getResources().getString(R.string.right_str));
            activity.questionFont.setTextColor(activity.getResources().getColor(R.color.white));
            activity.serviceProviderPopup.setVisibility(View.VISIBLE);
            activity.animState = 1;
        } else {
            activity.questionFont.setText(activity.getResources().getString(R.string.question));
            activity.questionFont.setTextColor(activity.getResources().getColor(R.color.theamred));
            activity.serviceProviderPopup.setVisibility(View.INVISIBLE);
            activity.animState = 0;
        }
    }
}
