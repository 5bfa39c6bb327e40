package com.ww.track.utils;

import android.content.Context;

public class CommonUtils {

    /**
     * Appends a timestamp parameter so that no cache answers the request.
     */
    public static String getNoCacheURL(String url) {
        return url + (url.contains("?") ? "&" : "?") + "_=" + System.currentTimeMillis();
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
