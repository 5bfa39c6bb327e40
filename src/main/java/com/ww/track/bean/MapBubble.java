package com.ww.track.bean;

import com.baidu.mapapi.map.Marker;
import com.ww.track.widget.BubbleTextView;

/**
 * A bubble on the Baidu map: its point index, its marker, the view its icon is drawn from, and
 * whether it is selected.
 */
public class MapBubble {

    private int positon;
    private Marker marker;
    private BubbleTextView bubbleTextView;
    private boolean checked;

    public MapBubble(int positon, Marker marker, BubbleTextView bubbleTextView, boolean checked) {
        this.positon = positon;
        this.marker = marker;
        this.bubbleTextView = bubbleTextView;
        this.checked = checked;
    }

    public int getPositon() {
        return positon;
    }

    public Marker getMarker() {
        return marker;
    }

    public BubbleTextView getBubbleTextView() {
        return bubbleTextView;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
