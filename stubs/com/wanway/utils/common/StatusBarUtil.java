/*
 * Stand-in for the maker's own status bar helper (com.wanway.utils.common.StatusBarUtil), which
 * is not served: colours the window's status bar.
 */
package com.wanway.utils.common;

import android.app.Activity;

public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
