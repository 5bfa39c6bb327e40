/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), which can't be had here: the
 * served client is AndroidX-only and draws through Google Play services. A move of the camera to a
 * target, keeping the zoom when none is given.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition current) {
        return new CameraPosition(target, Float.isNaN(zoom) ? current.zoom : zoom);
    }
}
