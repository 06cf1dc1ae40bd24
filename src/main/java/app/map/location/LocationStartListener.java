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
        this.mapActivity.locationDialog.dismiss();
        // A new service replaces any earlier one on every click, and its constructor already reads
        // the last-known location.
        this.mapActivity.locationHelper = new GpsLocationService(this.mapActivity);
        GpsLocationService gpsLocationService = this.mapActivity.locationHelper;
        // Coordinates are copied only when GPS is enabled; with GPS off, nothing is read here.
        if (gpsLocationService.gpsReady) {
            if (gpsLocationService.lastLocation != null) {
                gpsLocationService = this.mapActivity.locationHelper;
                gpsLocationService.latitude = gpsLocationService.lastLocation.getLatitude();
            }
            gpsLocationService = this.mapActivity.locationHelper;
            if (gpsLocationService.lastLocation != null) {
                gpsLocationService = this.mapActivity.locationHelper;
                gpsLocationService.longitude = gpsLocationService.lastLocation.getLongitude();
            }
            double latitude = this.mapActivity.latitude;
            return;
        }

    }
}
