package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Reg_Second_Activity;

/**
 * Change button of the "email already registered" dialog: closes it, so another email can be
 * entered.
 */
public class ChangeDialogClickListener implements View.OnClickListener {
    public final Service_Provider_Reg_Second_Activity activity;

    public ChangeDialogClickListener(Service_Provider_Reg_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
    }
}
