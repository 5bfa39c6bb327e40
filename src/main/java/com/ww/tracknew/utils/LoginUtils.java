package com.ww.tracknew.utils;

import android.app.Activity;
import android.content.Intent;

import com.wanway.utils.common.Acache;
import com.ww.track.activity.LoginActivity;

/**
 * Ends the login, as BaseObserver does on a 401, and opens the login screen in a new task.
 */
public class LoginUtils {

    public static void backToLogin(Activity activity) {
        Acache.get().remove("isLogin");
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
