/*
 * Checks that onTokenRefresh caches the FCM token each time. Only when a login cookie is cached
 * does it also send the token to the login callback with lang "en". The server then stores the
 * token on the account, and a success line is logged under the "track" tag.
 */
package com.ww.track.fcm;

import static com.ww.track.MainLooper.await;
import static org.junit.Assert.assertEquals;

import com.google.firebase.iid.FirebaseInstanceId;
import com.wanway.utils.common.Acache;
import com.ww.track.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.TrackServer;

@RunWith(RobolectricTestRunner.class)
public class CustomFirebaseInstanceIDServiceTest {

    private static final String CALLBACK = "/rest/account/login/callback";

    @Rule
    public final StandInServer standIn = new StandInServer();

    @Test
    public void tokenIsCachedAndSentOnlyWhenLoggedIn() {
        TrackServer server = standIn.server;
        CustomFirebaseInstanceIDService service = Robolectric.setupService(CustomFirebaseInstanceIDService.class);
        String token = FirebaseInstanceId.getInstance().getToken();
        service.onTokenRefresh();
        // First call has no login cookie, so it only caches the token.
        assertEquals(token, Acache.get().getString("deviceToken_fcm"));

        Acache.get().setCache("loginCookie", "USER_TOKEN=abc");
        service.onTokenRefresh();
        await(() -> server.last(CALLBACK) != null);
        // Exactly one request in total proves the first refresh sent nothing.
        assertEquals(1, server.requests.size());
        TrackServer.Request request = server.last(CALLBACK);
        assertEquals(token, request.query.get("deviceToken"));
        assertEquals("en", request.query.get("lang"));
        assertEquals(token, server.data.getAsJsonObject("account").get("deviceToken").getAsString());
        // The log line follows the handled reply, so it is awaited separately.
        await(() -> ShadowLog.getLogsForTag("track").stream().anyMatch(log -> log.msg.equals("FCM Token loginCallback Success")));
    }
}
