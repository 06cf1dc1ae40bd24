package app.resources2.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import app.geo.Point2;
import app.geo.PointListener;

/**
 * Device checks that the screens share (network, permissions, location), sharing of a saved
 * picture, and the state that the camera and tagging screens hand on to each other.
 */
public final class NetworkUtils {

    /**
     * Pictures taken in the current camera session: each capture callback adds one, and the
     * camera screens set it back to 0 when they open.
     */
    public static int counter;

    /** The image paths of the set being tagged, kept while the editor is open. */
    public static ArrayList<String> imagePaths = new ArrayList<>();

    /** The gallery paths picked for the set being tagged. */
    public static ArrayList<String> selectedImages = new ArrayList<>();

    private NetworkUtils() {
    }

    /* ---------------------------------------------------------------- network */

    /** Whether the device has a connected network. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isOnline(Context context) {
        return isConnected(context);
    }

    /* ---------------------------------------------------------------- permissions */

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean checkPermissions(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    /* ---------------------------------------------------------------- location */

    /** Whether both the GPS and the network location providers are switched off. */
    public static boolean isLocationOff(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Hands the device's location to the listener as a point whose x is the latitude and y the
     * longitude: the last known fix of the GPS or network provider at once, else the first fix
     * that an enabled provider reports. Without a location permission or an enabled provider the
     * listener is not called.
     */
    public static void requestLocation(Context context, final PointListener listener) {
        if (!hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            Location last = manager.isProviderEnabled(provider) ? manager.getLastKnownLocation(provider) : null;
            if (last != null) {
                deliver(listener, last);
                return;
            }
        }
        for (String provider : providers) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestSingleUpdate(provider, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        deliver(listener, location);
                    }
                }, Looper.getMainLooper());
                return;
            }
        }
    }

    public static void getLocation(Context context, PointListener listener) {
        requestLocation(context, listener);
    }

    private static void deliver(PointListener listener, Location location) {
        // Point2 takes (y, x).
        listener.onPoint(new Point2(location.getLongitude(), location.getLatitude()));
    }

    /* ---------------------------------------------------------------- sharing */

    /** Offers the saved JPEG to the apps that can share an image, as a FileProvider content link. */
    public static void shareImage(Context context, File image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", image));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share image"));
    }

    public static void shareFile(Context context, File image) {
        shareImage(context, image);
    }
}
