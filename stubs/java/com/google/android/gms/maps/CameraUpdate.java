package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps: a change of the camera, made by CameraUpdateFactory.
 */
public final class CameraUpdate {

    /** The target to centre on, or null to keep the current one. */
    final LatLng target;
    /** The zoom to take, or NaN to keep the current one. */
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition position) {
        return new CameraPosition(target != null ? target : position.target,
                Float.isNaN(zoom) ? position.zoom : zoom);
    }
}
