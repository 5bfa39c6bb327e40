/*
 * Ties one device's map entry to two Google Maps markers: a vehicle marker and a bubble marker
 * whose icon is drawn by an IconGenerator from devName. setMarkerChecked recolors the bubble and
 * moves it between layers, and it takes effect only after setBubbleMarker and setIconGenerator
 * have run.
 */
package com.ww.track.bean;

import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.wanway.google.map.ui.IconGenerator;

public class GoogleMapMarkerBean {
    private Marker vehicleMarker;
    private Marker bubbleMarker;
    private LatLng devPoint;
    private IconGenerator iconGenerator;
    private String devName;
    private int index;

    /**
     * Clears the reference after removing the marker, so a second call does nothing and
     * setMarkerChecked also does nothing afterwards.
     */
    public void removeBubbleMarker() {
        if (bubbleMarker!=null){
            bubbleMarker.remove();
            bubbleMarker=null;
        }
    }

    /**
     * Does nothing unless both bubbleMarker and iconGenerator are set; a checked bubble gets
     * z-index 9999, above the 8888 of an unchecked one, so the selected bubble draws on top.
     */
    public void setMarkerChecked(boolean checked) {
        if (bubbleMarker != null && iconGenerator != null) {
            if (checked) {
                setColor(Color.parseColor("#F4683D"));
                bubbleMarker.setZIndex(9999);
            } else {
                setColor(Color.parseColor("#4286FF"));
                bubbleMarker.setZIndex(8888);
            }
        }
    }

    /**
     * Relies on its caller having checked bubbleMarker and iconGenerator for null, which
     * setMarkerChecked does before calling it.
     */
    private void setColor(int color) {
        iconGenerator.setColor(color);
        bubbleMarker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(devName)));
    }

    public Marker getVehicleMarker() {
        return vehicleMarker;
    }

    public void setVehicleMarker(Marker vehicleMarker) {
        this.vehicleMarker = vehicleMarker;
    }

    public Marker getBubbleMarker() {
        return bubbleMarker;
    }

    public void setBubbleMarker(Marker bubbleMarker) {
        this.bubbleMarker = bubbleMarker;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public LatLng getDevPoint() {
        return devPoint;
    }

    public void setDevPoint(LatLng devPoint) {
        this.devPoint = devPoint;
    }

    public IconGenerator getIconGenerator() {
        return iconGenerator;
    }

    public void setIconGenerator(IconGenerator iconGenerator) {
        this.iconGenerator = iconGenerator;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }
}
