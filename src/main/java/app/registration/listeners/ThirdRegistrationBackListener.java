package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Third_Activity;

/**
 * Background of the third registration screen (its image and layout): a tap on it hides the
 * keyboard.
 */
public class ThirdRegistrationBackListener implements View.OnClickListener {
    private final Service_Provider_Registration_Third_Activity activity;

    public ThirdRegistrationBackListener(Service_Provider_Registration_Third_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Service_Provider_Registration_Third_Activity.hideKeyboard(activity);
    }
}
