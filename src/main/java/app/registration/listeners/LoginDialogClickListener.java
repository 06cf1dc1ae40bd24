package app.registration.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.profile.registration.Service_Provider_Reg_Second_Activity;

/**
 * Login button of the "email already registered" dialog: closes it and opens the login screen.
 */
public class LoginDialogClickListener implements View.OnClickListener {
    public final Service_Provider_Reg_Second_Activity activity;

    public LoginDialogClickListener(Service_Provider_Reg_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
        activity.startActivity(new Intent(activity, Login_Activity.class));
    }
}
