/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), which can't be had here: the
 * served client is AndroidX-only and draws through Google Play services. Called once the map is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
