/*
 * Handles Firebase token refreshes. The new token is always cached locally under deviceToken_fcm.
 * If the saved login cookie shows a logged-in user, the token is also sent to the server's
 * login-callback endpoint. The request is composed through RxHelper.observableIO2Main, and its
 * outcome is only logged.
 */
package com.ww.track.fcm;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.LogUtils;
import com.ww.track.App;
import com.ww.track.Common;
import com.ww.track.net.utils.ProgDiagObserver;
import com.ww.track.net.utils.RetrofitUtil;
import com.ww.track.net.utils.RxHelper;
import com.ww.track.utils.CommonUtils;

import okhttp3.ResponseBody;

public class CustomFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FCM";

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        LogUtils.e("FCM Token Refreshed token");
        sendRegistrationToServer(refreshedToken);
        // The cookie string is used with no null check, so this relies on Acache returning a
        // non-null value.
        String loginCookie = Acache.get().getString("loginCookie");
        // Only a cookie that contains USER_TOKEN triggers the server call; otherwise the refresh
        // just updates the cache.
        if (loginCookie.contains("USER_TOKEN")) {
            String lang = Acache.get().getLanguage("language");
            // deviceType is fixed at 1 and appType comes from Common. lang falls back to "en" when
            // the cached value is null or empty, because TextUtils.isEmpty treats both as empty.
            RetrofitUtil.getNetSrvice().loginCallback(CommonUtils.getNoCacheURL("/rest/account/login/callback?deviceToken=" + refreshedToken + "&deviceType=" + 1 + "&appType=" + Common.appType + "&lang=" + (TextUtils.isEmpty(lang) ? "en" : lang)))
                    .compose(RxHelper.observableIO2Main(App.getContext()))
                    .subscribe(new ProgDiagObserver<ResponseBody>(App.getContext(), false) {
                        @Override
                        public void onSuccess(ResponseBody data) {
                            LogUtils.e("FCM Token loginCallback Success");
                        }

                        @Override
                        public void onFailure(String msg) {
                            LogUtils.e("==>" + msg);
                        }

                    });
        }
        LogUtils.e("FCM Token Refreshed loginCookie");
    }

    private void sendRegistrationToServer(String refreshedToken) {
        // Only stores the token in the local cache; this method makes no network call.
        Acache.get().setCache("deviceToken_fcm", refreshedToken);
    }
}
