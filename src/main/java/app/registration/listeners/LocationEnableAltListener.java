/*
 * Enable button of the re-shown location-services dialog. It dismisses that dialog and opens the
 * system location-source settings screen.
 */
package app.registration.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class LocationEnableAltListener implements View.OnClickListener {
    private final Service_Provider_Registration_Activity activity;

    public LocationEnableAltListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog.dismiss();
        Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 100 lets the activity's onActivityResult recognise the return from the
        // settings screen.
        activity.startActivityForResult(intent,100);
    }
}
