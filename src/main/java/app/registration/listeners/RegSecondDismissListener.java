package app.registration.listeners;

import android.content.DialogInterface;

import com.synerio.app.synerio.profile.registration.Service_Provider_Reg_Second_Activity;

/**
 * Leaves the screen like the back key whenever the dialog it is attached to is dismissed,
 * however that happens.
 */
public class RegSecondDismissListener implements DialogInterface.OnDismissListener {
    public final Service_Provider_Reg_Second_Activity activity;

    public RegSecondDismissListener(Service_Provider_Reg_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onBackPressed();
    }
}
