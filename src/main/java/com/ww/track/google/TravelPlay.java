package com.ww.track.google;

import com.google.android.gms.maps.GoogleMap;

/**
 * Plays a device's travel on a Google map; the detail screen only prepares it with its mode.
 */
public class TravelPlay {
    private final GoogleMap map;
    private int mode;

    public TravelPlay(GoogleMap map) {
        this.map = map;
    }

    public TravelPlay setMode(int mode) {
        this.mode = mode;
        return this;
    }
}
