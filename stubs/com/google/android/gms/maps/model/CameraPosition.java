/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), which can't be had here: the
 * served client is AndroidX-only and draws through Google Play services. Where the camera looks.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
