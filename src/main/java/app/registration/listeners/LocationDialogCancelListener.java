/*
 * Close control of the first location-services dialog: it dismisses the dialog held in the
 * activity's progressDialog field and starts nothing else.
 */
package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class LocationDialogCancelListener implements View.OnClickListener {
    private final Service_Provider_Registration_Activity activity;

    public LocationDialogCancelListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog.dismiss();
    }
}
