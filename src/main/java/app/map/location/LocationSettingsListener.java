/*
 * Click handler for the map activity's location dialog: it closes the dialog and opens the system
 * location settings screen.
 */
package app.map.location;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.map.Map_Activity;

public class LocationSettingsListener implements View.OnClickListener {
    public final Map_Activity mapActivity;

    public LocationSettingsListener(Map_Activity activity) {
        this.mapActivity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.mapActivity.gps_enableDialog.dismiss();
        // Started for a result with request code 100, so the return from settings reaches the map
        // activity under that code.
        this.mapActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 100);
    }
}
