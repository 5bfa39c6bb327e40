/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: it is not served
 * and draws through Baidu's native renderer. Something drawn on a map, shown or hidden.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

    private final BaiduMap map;
    private volatile boolean visible = true;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        map.remove(this);
    }
}
