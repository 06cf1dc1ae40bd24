package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Reg_Second_Activity;

/**
 * Close control of the second registration screen; it acts like the back key.
 */
public class SecondRegistrationCloseListener implements View.OnClickListener {
    private final Service_Provider_Reg_Second_Activity activity;

    public SecondRegistrationCloseListener(Service_Provider_Reg_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
