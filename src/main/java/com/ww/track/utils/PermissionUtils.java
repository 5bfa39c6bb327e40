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
 * Asks for the storage permission and tells the callback whether it is granted.
 */
public class PermissionUtils {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static void request(Context context, Function1<Boolean, Unit> callback) {
        if (ContextCompat.checkSelfPermission(context, STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callback.invoke(true);
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
            fragment.requestPermissions(new String[]{STORAGE}, 1);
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
                callback.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
