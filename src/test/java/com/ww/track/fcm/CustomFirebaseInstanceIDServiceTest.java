package com.ww.track.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.wanway.utils.common.Acache;
import com.ww.track.constans.NetConfig;
import com.ww.track.net.utils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.TrackServer;

@RunWith(RobolectricTestRunner.class)
public class CustomFirebaseInstanceIDServiceTest {

    private static final String CALLBACK = "/rest/account/login/callback";

    private static void awaitRequests(TrackServer server, int n) throws InterruptedException {
        for (int i = 0; i < 100 && server.requests.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(n, server.requests.size());
    }

    @Test
    public void tokenIsCachedAndSentOnlyWhenLoggedIn() throws Exception {
        TrackServer server = TrackServer.start(0);
        NetConfig.BASE_URL = server.baseUrl();
        RetrofitUtil.release();
        try {
            CustomFirebaseInstanceIDService service = Robolectric.setupService(CustomFirebaseInstanceIDService.class);
            String token = FirebaseInstanceId.getInstance().getToken();
            service.onTokenRefresh();
            assertEquals(token, Acache.get().getString("deviceToken_fcm"));

            Acache.get().setCache("loginCookie", "USER_TOKEN=abc");
            service.onTokenRefresh();
            awaitRequests(server, 1);
            TrackServer.Request request = server.last(CALLBACK);
            assertEquals(token, request.query.get("deviceToken"));
            assertEquals("en", request.query.get("lang"));
            assertEquals(token, server.data.getAsJsonObject("account").get("deviceToken").getAsString());

            Acache.get().setCache("language", "zh");
            service.onTokenRefresh();
            awaitRequests(server, 2);
            assertEquals("zh", server.data.getAsJsonObject("account").get("lang").getAsString());
        } finally {
            server.stop();
        }
    }
}
