package app.map.location;

import android.view.View;

import com.synerio.app.synerio.map.Map_Activity;

/**
 * <p>
 *     Closes the location dialog of the map activity, creates a GpsLocationService
 *     and reads the user's current latitude and longitude from it.
 * </p>
 */

public class LocationStartListener implements View.OnClickListener {
    public final Map_Activity mapActivity;

    public LocationStartListener(Map_Activity activity) {
        this.mapActivity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.mapActivity.gps_enableDialog.dismiss();
        // A new service replaces any earlier one on every click, and its constructor already reads
        // the last-known location.
        this.mapActivity.gpsService = new GpsLocationService(this.mapActivity);
        GpsLocationService gpsLocationService = this.mapActivity.gpsService;
        // Coordinates are copied only when GPS or the network provider is enabled; with both off,
        // nothing is read here.
        if (gpsLocationService.gpsReady) {
            if (gpsLocationService.lastLocation != null) {
                gpsLocationService = this.mapActivity.gpsService;
                gpsLocationService.latitude = gpsLocationService.lastLocation.getLatitude();
            }
            gpsLocationService = this.mapActivity.gpsService;
            if (gpsLocationService.lastLocation != null) {
                gpsLocationService = this.mapActivity.gpsService;
                gpsLocationService.longitude = gpsLocationService.lastLocation.getLongitude();
            }
            double latitude = this.mapActivity.latitude;
            return;
        }

    }
}
