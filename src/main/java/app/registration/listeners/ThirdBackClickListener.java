package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Third_Activity;

/**
 * Back button of the third registration screen; it acts like the back key.
 */
public class ThirdBackClickListener implements View.OnClickListener {
    public final Service_Provider_Registration_Third_Activity activity;

    public ThirdBackClickListener(Service_Provider_Registration_Third_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
