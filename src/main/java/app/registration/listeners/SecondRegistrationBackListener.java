package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Reg_Second_Activity;

/**
 * Background image of the second registration screen; a tap on it hides the keyboard.
 */
public class SecondRegistrationBackListener implements View.OnClickListener {
    private final Service_Provider_Reg_Second_Activity activity;

    public SecondRegistrationBackListener(Service_Provider_Reg_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Service_Provider_Reg_Second_Activity.hideKeyboard(activity);
    }
}
