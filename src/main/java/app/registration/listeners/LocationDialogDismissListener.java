/*
 * Close control of the later, re-shown location-services dialog: it dismisses the dialog held in
 * the activity's progressDialog field and nothing more.
 */
package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class LocationDialogDismissListener implements View.OnClickListener {
    private final Service_Provider_Registration_Activity activity;

    public LocationDialogDismissListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog.dismiss();
    }
}
