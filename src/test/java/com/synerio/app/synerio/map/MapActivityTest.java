/*
 * Checks where Map_Activity points its map camera. It should centre on clicked_address when the
 * geocoder resolves it, and on the last known fix of the enabled location provider when the
 * address is empty or missing. It should also follow later location changes and drop its location
 * listeners when destroyed. The KnownPlaces shadow replaces Geocoder's listener-based name lookup
 * so that one address string resolves, and onlyProviderKnows sets the enabled providers and the
 * last fix on the shadow LocationManager. Location permissions are granted before each test, and
 * open waits for googleMap before the camera is read.
 */
package com.synerio.app.synerio.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import app.testing.Await;
import app.testing.Cleanup;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapActivityTest.KnownPlaces.class)
public class MapActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /** The geocoder of this test knows one address. */
    @Implements(Geocoder.class)
    public static class KnownPlaces {
        /**
         * Only the listener form of getFromLocationName is shadowed, and it answers at once on the
         * calling thread.
         */
        @Implementation
        protected void getFromLocationName(String name, int maxResults, double lowerLeftLatitude,
                double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude,
                Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.UK);
            address.setLatitude(51.5);
            address.setLongitude(-0.12);
            // Any other name, null included, gets an empty list rather than null.
            listener.onGeocode("10 Downing Street, London".equals(name)
                    ? Collections.singletonList(address) : Collections.emptyList());
        }
    }

    private Application app;

    @Before
    public void grantLocation() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void centresOnTheClickedAddress() {
        CameraPosition camera = centre("10 Downing Street, London");
        assertEquals(51.5, camera.target.latitude, 1e-6);
        assertEquals(-0.12, camera.target.longitude, 1e-6);
        // Zoom is compared exactly, with zero tolerance.
        assertEquals(9f, camera.zoom, 0f);
    }

    /** Only the given provider is on, and it last knew the given place. */
    private void onlyProviderKnows(String provider, double latitude, double longitude) {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A provider is enabled only if it is the one named, so passing GPS turns the network
        // provider off, and the reverse.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, provider.equals(LocationManager.GPS_PROVIDER));
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, provider.equals(LocationManager.NETWORK_PROVIDER));
        Location here = new Location(provider);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Only the named provider gets a last known location here.
        shadowOf(locations).setLastKnownLocation(provider, here);
    }

    @Test
    public void centresOnTheDeviceLocationWithoutAnAddress() {
        onlyProviderKnows(LocationManager.GPS_PROVIDER, 48.85, 2.35);

        CameraPosition camera = centre("");
        assertEquals(48.85, camera.target.latitude, 1e-6);
        assertEquals(2.35, camera.target.longitude, 1e-6);
    }

    @Test
    public void centresOnTheNetworkLocationWithGpsOff() {
        // With GPS off, the camera has to take its position from the network fix.
        onlyProviderKnows(LocationManager.NETWORK_PROVIDER, 41.9, 12.5);

        CameraPosition camera = centre("");
        assertEquals(41.9, camera.target.latitude, 1e-6);
        assertEquals(12.5, camera.target.longitude, 1e-6);
    }

    @Test
    public void centresOnTheDeviceLocationWhenTheAddressIsMissing() {
        onlyProviderKnows(LocationManager.GPS_PROVIDER, 48.85, 2.35);

        // A null extra is expected to take the same path as an empty address.
        CameraPosition camera = centre(null);
        assertEquals(48.85, camera.target.latitude, 1e-6);
        assertEquals(2.35, camera.target.longitude, 1e-6);
    }

    @Test
    public void followsTheDeviceWhenItMoves() {
        onlyProviderKnows(LocationManager.GPS_PROVIDER, 48.85, 2.35);
        // onMyLocationChange is called directly on the screen rather than through the
        // LocationManager.
        Map_Activity screen = open("").get();
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(45.76);
        moved.setLongitude(4.84);

        screen.onMyLocationChange(moved);
        CameraPosition camera = screen.googleMap.getCameraPosition();
        assertEquals(45.76, camera.target.latitude, 1e-6);
        assertEquals(4.84, camera.target.longitude, 1e-6);
    }

    @Test
    public void endsLocationUpdatesWithTheScreen() {
        onlyProviderKnows(LocationManager.GPS_PROVIDER, 48.85, 2.35);

        open("").destroy();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Destroying the screen must leave no location update listener registered.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    private CameraPosition centre(String clickedAddress) {
        return open(clickedAddress).get().googleMap.getCameraPosition();
    }

    /** The map screen as opened with the given address, once its map is ready. */
    private ActivityController<Map_Activity> open(String clickedAddress) {
        Intent intent = new Intent(app, Map_Activity.class).putExtra("clicked_address", clickedAddress);
        ActivityController<Map_Activity> screen = Robolectric.buildActivity(Map_Activity.class, intent).setup();
        // googleMap may still be null when setup() returns, so the helper polls for it.
        Await.until(() -> screen.get().googleMap != null);
        return screen;
    }
}
