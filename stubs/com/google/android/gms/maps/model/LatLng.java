/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), which can't be had here: the
 * served client is AndroidX-only and draws through Google Play services. A point in degrees.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
