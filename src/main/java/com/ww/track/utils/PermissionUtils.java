package com.ww.track.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for permissions and tells the callback whether they are granted: true when all are, false
 * when one is refused, null when the request comes back empty (cancelled).
 */
public class PermissionUtils {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
            fragment.requestPermissions(permissions, 1);
        } else {
            callback.invoke(false);
        }
    }

    /** Receives the answer to the request, then leaves. */
    public static class RequestFragment extends Fragment {

        Function1<Boolean, Unit> callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (callback != null) {
                Boolean granted = grantResults.length == 0 ? null : Boolean.TRUE;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                callback.invoke(granted);
            }
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
