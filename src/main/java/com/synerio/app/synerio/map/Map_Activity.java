/*
 * Shows a Google map centred either on an address passed as the "clicked_address" extra or on the
 * device's location. onCreate first needs fine-location permission. Once it is granted, either at
 * once or in onRequestPermissionsResult, the code geocodes the address or starts the GPS path,
 * then requests the map. Both paths write latitude and longitude, which onMapReady uses to place
 * the camera; onMyLocationChange re-centres it afterwards. When GPS is not ready, a non-cancelable
 * dialog is shown, and initLocation reruns when request code 100 returns RESULT_OK. onDestroy
 * stops updates from the GPS service.
 */
package com.synerio.app.synerio.map;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.map.location.LocationStartListener;
import app.map.location.GpsLocationService;
import app.map.location.MapActionListener;
import app.map.location.LocationSettingsListener;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.HashMap;
import java.util.List;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Map_Activity extends AppCompatActivity
        implements GoogleMap.OnMyLocationChangeListener, OnMapReadyCallback {

    /**
     * Stays null on the address path; onMyLocationChange and onDestroy use that null to tell the
     * two paths apart.
     */
    public GpsLocationService gpsService;
    /**
     * As constructed this is (0,0), so onMapReady pads the map by 0 on the sides, 30 at the top
     * and 50 at the bottom.
     */
    public Point p;
    public GoogleMap googleMap;
    public fontview navdraw_back;
    public LatLng latlong;
    /**
     * Requested with code 1, which onRequestPermissionsResult matches.
     */
    public String[] all_permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    public Dialog gps_enableDialog;
    /**
     * Both stay 0.0 until a path sets them, so an address that cannot be geocoded leaves the
     * camera at (0,0).
     */
    public double latitude, longitude;

    public Map_Activity() {
        this.p = new Point();
        new HashMap<String, String>();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        // Without permission, location and map setup wait for onRequestPermissionsResult, while
        // the back button below is wired either way.
        if (!NetworkUtils.hasPermissions(this, all_permissions)) {
            ActivityCompat.requestPermissions(this, all_permissions, 1);
        } else {
            Intent intent = getIntent();
            String gps_permission = intent.getStringExtra("clicked_address");
            // An empty or missing extra takes the device-location path; only an address is geocoded.
            if (gps_permission != null && !"".equals(gps_permission)) {
                geocodeAddress(this, gps_permission);
            } else {
                initLocation();
            }

            setupMap();
        }

        navdraw_back = (fontview) findViewById(R.id.back_img);

        Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        navdraw_back.setOnClickListener(new MapActionListener(this));

    }

    /**
     * Asks for up to 5 matches and uses the first. The coordinates are stored in the fields as a
     * side effect, which is what onMapReady reads; the returned LatLng is not used by the callers
     * here. An empty list makes get(0) throw, the catch logs it, and null is returned.
     */
    public LatLng geocodeAddress(Context context, String addressLocation) {
        Geocoder geocoder = new Geocoder(context);
        LatLng gps = null;

        try {
            List<Address> addressList = geocoder.getFromLocationName(addressLocation, 5);
            if (addressList == null) {
                return null;
            }
            Address locationAddress = addressList.get(0);
            latitude = locationAddress.getLatitude();
            longitude = locationAddress.getLongitude();
            gps = new LatLng(locationAddress.getLatitude(), locationAddress.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();

        }
        return gps;
    }

    /**
     * With GPS ready, the last fix, when present, overwrites the service's coordinates; these are
     * then copied into the activity. Without a last fix, the service's existing values are used.
     * With GPS not ready, the enable-GPS dialog is shown instead.
     */
    public final void initLocation() {
        this.gpsService = new GpsLocationService(this);

        if (gpsService.gpsReady) {
            if (gpsService.lastLocation != null) {
                gpsService.latitude = gpsService.lastLocation.getLatitude();
            }
            latitude = gpsService.latitude;

            if (gpsService.lastLocation != null) {
                gpsService.longitude = gpsService.lastLocation.getLongitude();
            }
            longitude = gpsService.longitude;

        } else {
            AlertDialog.Builder inflated = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialoglayout = inflater.inflate(R.layout.location_service_dilogbox, null);
            inflated.setView(dialoglayout);
            gps_enableDialog = inflated.create();
            gps_enableDialog.setCancelable(false);
            // Set before show so the dialog opens with DialogAnimation.
            gps_enableDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            Button buttonGPS = (Button) dialoglayout.findViewById(R.id.butten_enable);
            TextView excelTxt = (TextView) dialoglayout.findViewById(R.id.close_butten);
            Typeface font_family_lbl = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
            excelTxt.setTypeface(font_family_lbl);

            excelTxt.setOnClickListener(new LocationStartListener(this));
            buttonGPS.setOnClickListener(new LocationSettingsListener(this));
            gps_enableDialog.show();
        }
    }

    public final void setupMap() {
        // Must run on the main thread; the map is handed to onMapReady once it is created.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.g_map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 100 with RESULT_OK reruns the device-location path.
            if (requestCode == 100) {
                initLocation();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.googleMap = map;
        int width = this.p.x;
        int height = this.p.y;
        map.setPadding(width + 0, height + 30, width + 0, height + 50);

        // The my-location layer needs both fine and coarse permission; only fine is requested by
        // this activity.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.googleMap.setMyLocationEnabled(true);
        }
        // The first view zooms to 9; location changes later zoom to 12.
        this.latlong = new LatLng(latitude, longitude);
        CameraUpdate moveUpdate = CameraUpdateFactory.newLatLng(latlong);
        this.googleMap.moveCamera(moveUpdate);
        CameraUpdate zoomUpdate = CameraUpdateFactory.zoomTo(9.0F);
        this.googleMap.animateCamera(zoomUpdate);
        this.googleMap.setOnMyLocationChangeListener(this);
        GoogleMap.OnMapClickListener mapClickListener = new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
            }
        };
        this.googleMap.setOnMapClickListener(mapClickListener);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // On the device-location path (gpsService set by initLocation) the camera follows the new
        // fix; with an address it stays on the address.
        this.latlong = gpsService == null ? new LatLng(latitude, longitude) : new LatLng(location.getLatitude(), location.getLongitude());
        if (this.googleMap != null) {
            CameraUpdate moveUpdate = CameraUpdateFactory.newLatLng(latlong);
            this.googleMap.moveCamera(moveUpdate);
            CameraUpdate zoomUpdate = CameraUpdateFactory.zoomTo(12.0F);
            this.googleMap.animateCamera(zoomUpdate);
        }
    }

    /**
     * Repeats the onCreate path choice once fine location is granted. A denial leaves the map
     * unset and the location untouched.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Intent intent = getIntent();
                    String gps_permission = intent.getStringExtra("clicked_address");
                    if (gps_permission != null && !"".equals(gps_permission)) {
                        geocodeAddress(this, gps_permission);
                    } else {
                        initLocation();
                    }
                    setupMap();
                }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives an empty options menu.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the reverse of the opening transition set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location service asked for updates when it was made; they end with the screen.
        if (gpsService != null) {
            gpsService.locationManager.removeUpdates(gpsService);
        }
    }
}
