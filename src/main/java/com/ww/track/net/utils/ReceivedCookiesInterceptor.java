/*
 * Saves the name=value part of the first Set-Cookie response header in the cache under
 * "loginCookie", and returns the response unchanged.
 */
package com.ww.track.net.utils;

import com.wanway.utils.common.Acache;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        //这里获取请求返回的cookie
        List<String> headerlist = originalResponse.headers("set-cookie");//获取到响应头中返回的所有cookie
        if (!headerlist.isEmpty()) {
            // For "SID=abc; Path=/", only "SID=abc" is stored; any further Set-Cookie headers are
            // ignored.
            String cookies = headerlist.get(0).split(";")[0];
            Acache.get().setCache("loginCookie", cookies);
        }
        return originalResponse;
    }
}
