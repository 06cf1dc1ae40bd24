package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Third_Activity;

/**
 * Back arrow of the third registration screen; it hands this activity to the static goBack.
 */
public class ThirdRegistrationBackListener implements View.OnClickListener {
    private final Service_Provider_Registration_Third_Activity activity;

    public ThirdRegistrationBackListener(Service_Provider_Registration_Third_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Service_Provider_Registration_Third_Activity.goBack(activity);
    }
}
