/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: it is not served
 * and draws through Baidu's native renderer. A point in degrees.
 */
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
