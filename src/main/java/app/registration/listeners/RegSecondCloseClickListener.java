package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Reg_Second_Activity;

/**
 * Closes the second-step dialog, then leaves the screen like the back key.
 */
public class RegSecondCloseClickListener implements View.OnClickListener {
    public final Service_Provider_Reg_Second_Activity activity;

    public RegSecondCloseClickListener(Service_Provider_Reg_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so the screen is left with it already closed.
        activity.alertDialog.dismiss();
        activity.onBackPressed();
    }
}
