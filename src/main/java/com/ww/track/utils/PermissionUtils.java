package com.ww.track.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for permissions and tells the callback whether they are granted: true when all are, false
 * when one is refused, null when the request comes back empty (cancelled).
 */
public class PermissionUtils {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final SparseArray<Function1<Boolean, Unit>> CALLBACKS = new SparseArray<>();
    private static int requests;

    public static void request(Context context, Function1<Boolean, Unit> callback) {
        request(context, new String[]{STORAGE}, granted -> callback.invoke(Boolean.TRUE.equals(granted)));
    }

    public static void request(Context context, String[] permissions, Function1<Boolean, Unit> callback) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.invoke(true);
        } else if (context instanceof Activity) {
            // Asked from an activity of its own, so a request already pending on the caller's
            // activity can't answer this one empty.
            CALLBACKS.put(++requests, callback);
            context.startActivity(new Intent(context, RequestActivity.class)
                    .putExtra("permissions", permissions).putExtra("request", requests));
        } else {
            callback.invoke(false);
        }
    }

    /** Transparent over the caller's screen: asks when it starts, hands on the answer, then finishes. */
    public static class RequestActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) { // a recreated one still waits for its first request
                ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"),
                        getIntent().getIntExtra("request", 0));
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Function1<Boolean, Unit> callback = CALLBACKS.get(requestCode);
            CALLBACKS.remove(requestCode);
            if (callback != null) {
                Boolean granted = grantResults.length == 0 ? null : Boolean.TRUE;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                callback.invoke(granted);
            }
            finish();
        }
    }
}
