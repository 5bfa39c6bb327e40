/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: it is not served
 * and draws through Baidu's native renderer. The map keeps its overlays and its marker click
 * listener as state.
 */
package com.baidu.mapapi.map;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {

    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;

    public Overlay addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options.position, options.icon);
        overlays.add(marker);
        return marker;
    }

    void remove(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** The overlays on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** What a tap on the marker does: hands it to the click listener. */
    public boolean clickMarker(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
