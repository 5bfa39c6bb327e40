/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which can't be had here: it is not served
 * and draws through Baidu's native renderer. An icon bitmap.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
