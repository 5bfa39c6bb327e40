/*
 * Adds the cached login cookie as a Cookie header to each outgoing request, and leaves the request
 * unchanged when none is cached.
 */
package com.ww.track.net.utils;

import android.text.TextUtils;

import com.wanway.utils.common.Acache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the login cookie that ReceivedCookiesInterceptor stored.
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The cache is read on every request, so a newly stored cookie applies from the next call.
        String cookie = Acache.get().getString("loginCookie");
        if (!TextUtils.isEmpty(cookie)) {
            builder.addHeader("Cookie", cookie);
        }
        return chain.proceed(builder.build());
    }
}
