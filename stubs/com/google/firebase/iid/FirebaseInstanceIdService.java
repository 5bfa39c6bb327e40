/*
 * Stand-in for Firebase instance id (com.google.firebase.iid), which can't be had here: it is not
 * served and gets its token from Google's servers. The service Firebase tells of a new token.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
