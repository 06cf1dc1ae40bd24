package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Reg_Second_Activity;

/**
 * Leaves the screen like the back key without touching any dialog, unlike the close listener.
 */
public class RegSecondRefreshClickListener implements View.OnClickListener {
    public final Service_Provider_Reg_Second_Activity activity;

    public RegSecondRefreshClickListener(Service_Provider_Reg_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
