/*
 * Stand-in for the maker's own logger (com.wanway.utils.common.LogUtils), which is not served:
 * writes to the Android log.
 */
package com.wanway.utils.common;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "track";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
