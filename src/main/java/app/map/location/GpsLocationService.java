package app.map.location;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

/**
 * <h1>The Service Which provides the location update of the user.</h1>
 *
 * <p>
 *     It uses the GPS Provider and the Network Provider of the User Device to provide user location update.
 *     It provides the user current latitude and longitude.
 * </p>
 */

public class GpsLocationService extends Service implements LocationListener {

    /**
     * Context the service was built with; the location manager is taken from it, not from the
     * service itself.
     */
    public final Context context;

    // flag for GPS status
    public boolean gpsEnabled = false;

    // flag for network status
    public boolean networkEnabled = false;

    // set when GPS or the network provider is enabled; the location is only read then
    public boolean gpsReady = false;
    public Location lastLocation;

    /**
     * Stay 0.0 unless a last-known location was found during construction, because the listener
     * callbacks below never update them.
     */
    public double latitude;
    public double longitude;

    public LocationManager locationManager;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES =  1000 * 60 * 1; // 1 minute

    public GpsLocationService(Context context) {
        this.context = context;
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            // Geting gps status
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Geting network status
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // gpsReady is set when either provider is on, so the location is read from whichever
            // is available.
            if (gpsEnabled || networkEnabled) {
                this.gpsReady = true;
            }

            if (gpsReady) {

                // First get location from GPS
                if (gpsEnabled) {
                    if (lastLocation == null) {
                        // Both fine and coarse location permission must be granted before GPS
                        // updates are requested.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            // Updates come at most once a minute and only after 10 metres of
                            // movement.
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, 10, this);
                            if (locationManager != null) {
                                lastLocation = locationManager
                                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                                if (lastLocation != null) {
                                    latitude = lastLocation.getLatitude();
                                    longitude = lastLocation.getLongitude();
                                }
                            }
                        }
                    }
                }

                // Runs after the GPS branch, so a network fix overwrites the GPS one in
                // lastLocation, latitude and longitude.
                if (networkEnabled) {
                    // then from the Network Provider
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, 10, this);
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a denied permission, leaves the fields as they were set so far.
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

}
