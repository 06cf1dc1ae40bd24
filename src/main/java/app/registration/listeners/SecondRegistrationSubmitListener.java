/*
 * Submit button of the second registration screen. It reads the company and customer emails into
 * the activity. It validates both with all spaces removed, and only when the device is online.
 * When both pass, it shows the loading dialog and starts a RegSecondPostTask that posts them to
 * signupDoubleEmailUrl.
 */
package app.registration.listeners;

import android.net.Uri;
import android.view.View;

import app.config.ApiUrls;
import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.registration.Service_Provider_Reg_Second_Activity;

public class SecondRegistrationSubmitListener implements View.OnClickListener {
    private final Service_Provider_Reg_Second_Activity activity;

    public SecondRegistrationSubmitListener(Service_Provider_Reg_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.spEmail = activity.companyEmailEdt.getText().toString();
        activity.userEmail = activity.customerEmailEdt.getText().toString();
        String localEmail = activity.spEmail;
        String serviceEmail1 = activity.userEmail;
        // Offline, the tap does nothing and shows no message.
        if (NetworkUtils.isOnline(activity)) {
            // Spaces are removed only from the local copies. spEmail and userEmail keep the text
            // as typed.
            localEmail = localEmail.replace(" ", "");
            serviceEmail1 = serviceEmail1.replace(" ", "");
            // The customer email is checked before the company email. Each tap reports only the
            // first failing check.
            if (serviceEmail1.equals("")) {
                activity.customerEmailEdt.setError("Please Input Email Id");
            } else if (!serviceEmail1.matches(activity.emailPattern)) {
                activity.customerEmailEdt.setError("Invalid Email Id");
                // An invalid address is cleared as well as flagged, so the user retypes it.
                activity.customerEmailEdt.setText("");
            } else if (localEmail.equals("")) {
                activity.companyEmailEdt.setError("Please Input Email Id");
            } else if (!localEmail.matches(activity.emailPattern)) {
                activity.companyEmailEdt.setError("Invalid Email Id");
                activity.companyEmailEdt.setText("");
            } else {
                // The loading dialog is shown before the request starts, and nothing in this
                // method dismisses it.
                activity.loadingDialog.show();
                activity.requestParams = "user_email=" + Uri.encode(serviceEmail1) + "&sp_user_email=" + Uri.encode(localEmail) + "&user_type=0&sp_user_type=1";
                // RegSecondPostTask is an inner class, so it is built through the activity instance and
                // kept on it.
                activity.postTask = activity.new RegSecondPostTask(ApiUrls.signupDoubleEmailUrl, activity.requestParams);
                activity.postTask.execute();
            }
        }
    }
}
