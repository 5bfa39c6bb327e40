/*
 * Opens a geo: view intent centred on a point and labelled with the address. When no installed app
 * handles it, the failure is logged instead of crashing.
 */
package com.ww.track.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wanway.utils.common.LogUtils;

/**
 * Hands a point to a navigation app.
 */
public class MapUtil {

    public static void openNav(Context context, double lat, double lng, String address) {
        String point = lat + "," + lng;
        // For example, 22.5, 113.9 and "A B" give geo:22.5,113.9?q=22.5,113.9(A%20B).
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(address) + ")"));
        // Needed to start an activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("no navigation app");
        }
    }
}
