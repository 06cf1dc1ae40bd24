package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Third_Activity;

/**
 * Submit button of the third registration screen: checks the email and sends the sign-up.
 */
public class ThirdSubmitClickListener implements View.OnClickListener {
    public final Service_Provider_Registration_Third_Activity activity;

    public ThirdSubmitClickListener(Service_Provider_Registration_Third_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Service_Provider_Registration_Third_Activity.validateAndSubmit(activity);
    }
}
