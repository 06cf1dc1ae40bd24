package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps: where the map's camera points and how near it is.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
