package app.registration.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Third_Activity;

/**
 * The third registration screen's link for users who have an account: opens the login screen.
 */
public class ThirdLoginLayoutClickListener implements View.OnClickListener {
    public final Service_Provider_Registration_Third_Activity activity;

    public ThirdLoginLayoutClickListener(Service_Provider_Registration_Third_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Login_Activity.class));
    }
}
