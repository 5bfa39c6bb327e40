/*
 * Stand-in for the maker's own toast helper (com.wanway.utils.common.ToastUtils), which is not
 * served: shows a short toast.
 */
package com.wanway.utils.common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg) {
        showMessage(context, msg);
    }
}
