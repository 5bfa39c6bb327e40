/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which can't be had here: an image given by its URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
