/*
 * Runs the app's Retrofit client against a local HttpServer to check cookie handling and request
 * journaling, and checks how exceptions become messages and how BaseObserver handles errors. setUp
 * points NetConfig.BASE_URL at the server and calls RetrofitUtil.release(), so the next
 * getNetSrvice() builds a client for that URL. The handler records each request's Cookie header
 * and sleeps on /slow. It answers /fail with 500 and every other path with 200, and always sends
 * two Set-Cookie headers and a small JSON body.
 */
package com.ww.track.net.utils;

import static com.ww.track.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.FileIOUtils;
import com.sun.net.httpserver.HttpServer;
import com.wanway.utils.common.Acache;
import com.ww.track.App;
import com.ww.track.R;
import com.ww.track.activity.LoginActivity;
import com.ww.track.constans.NetConfig;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private HttpServer http;
    /**
     * The Cookie header of each request in arrival order, with null for a request that carries
     * none.
     */
    private final List<String> cookies = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when BASE_URL is built.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/slow")) {
                try {
                    // Holds /slow for 2.1 seconds so that the request counts as slow and is
                    // journaled.
                    Thread.sleep(2100);
                } catch (InterruptedException ignored) {
                }
            }
            // Only the first Set-Cookie is stored, and the attributes after its semicolon are
            // dropped, leaving USER_TOKEN=new.
            exchange.getResponseHeaders().add("Set-Cookie", "USER_TOKEN=new; Path=/");
            exchange.getResponseHeaders().add("Set-Cookie", "other=1");
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            byte[] body = "{\"code\":0}".getBytes();
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        NetConfig.BASE_URL = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        RetrofitUtil.release();
    }

    @After
    public void tearDown() {
        http.stop(0);
    }

    /**
     * Sends one request through the logout endpoint with path as its argument, waits for it
     * synchronously and closes the body; the RuntimeException from a 500 response is swallowed.
     */
    private void call(String path) {
        try {
            RetrofitUtil.getNetSrvice().logout(path).blockingFirst().close();
        } catch (RuntimeException ignored) {
            // an HTTP error status
        }
    }

    @Test
    public void requestCarriesStoredCookieAndStoresTheFirstSetCookie() {
        Acache.get().setCache("loginCookie", "USER_TOKEN=old");
        call("/fast");
        // The first request carries the stored cookie unchanged.
        assertEquals("USER_TOKEN=old", cookies.get(0));
        assertEquals("USER_TOKEN=new", Acache.get().getString("loginCookie"));
    }

    @Test
    public void failedAndSlowRequestsAreJournaledButAFastOkIsNot() throws Exception {
        File journal = JournalFileUtils.getInstance().getFile();
        journal.delete();
        call("/fast");
        // Journaling may happen off the calling thread, so the test waits before asserting that a
        // fast 200 left no file.
        Thread.sleep(300);
        assertFalse(journal.exists());

        call("/fail");
        // String.valueOf turns a null result, returned while the file does not exist yet, into
        // text the poll can check.
        await(() -> String.valueOf(FileIOUtils.readFile2String(journal)).contains("\"httpCode\": 500"));
        assertTrue(FileIOUtils.readFile2String(journal).contains("/fail"));

        call("/slow");
        await(() -> FileIOUtils.readFile2String(journal).contains("/slow"));
    }

    /**
     * A Retrofit HttpException with the given status and an empty text body.
     */
    private static HttpException httpError(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), "")));
    }

    @Test
    public void exceptionsBecomeMessages() {
        assertEquals(App.getStringRes(R.string.rs10158), RxExceptionUtil.exceptionHandler(new UnknownHostException()));
        assertEquals(App.getStringRes(R.string.rs10157), RxExceptionUtil.exceptionHandler(new SocketTimeoutException()));
        // A 5xx status maps to server_handler_exception, while 404 maps to server_exception.
        assertEquals(App.getStringRes(R.string.server_handler_exception), RxExceptionUtil.exceptionHandler(httpError(503)));
        assertEquals(App.getStringRes(R.string.server_exception), RxExceptionUtil.exceptionHandler(httpError(404)));
        assertEquals(App.getStringRes(R.string.data_parser_exception), RxExceptionUtil.exceptionHandler(new JSONException("x")));
        assertEquals(App.getStringRes(R.string.unknown_exception), RxExceptionUtil.exceptionHandler(new IllegalStateException()));
    }

    @Test
    public void unauthorizedClearsLoginAndOpensLoginScreenOtherErrorsFail() {
        final List<String> failures = new ArrayList<>();
        // Records only the failure messages, to show which errors reach onFailure.
        BaseObserver<Object> observer = new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailure(String message) {
                failures.add(message);
            }
        };
        Acache.get().setCache("isLogin", true);
        // A 401 clears isLogin, starts LoginActivity from the application and does not call
        // onFailure.
        observer.onError(httpError(401));
        assertFalse(Acache.get().getBoolean("isLogin"));
        Intent next = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(failures.isEmpty());

        // Other HTTP errors reach onFailure with the exceptionHandler message and start no
        // activity.
        observer.onError(httpError(500));
        assertEquals(App.getStringRes(R.string.server_handler_exception), failures.get(0));
        assertNull(shadowOf(App.getApp()).getNextStartedActivity());
    }
}
