/*
 * OkHttp interceptor that records failed or slow HTTP calls into the journal file. After the call
 * proceeds, it builds a text of the request parameters: the query string for GET, or the body text
 * for small text or application bodies. It also copies a JSON response body without consuming it.
 * Calls that returned 200 within 2000 ms are skipped; every other call is written as a JournalBean
 * on a cached thread pool, which keeps file writing off the network thread. Any exception while
 * building the entry is caught, so the response is still returned unchanged.
 */
package com.ww.track.net.utils;

import android.text.TextUtils;

import com.wanway.utils.common.LogUtils;
import com.ww.track.bean.JournalBean;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LogInterceptor implements Interceptor {

    /**
     * Each interceptor instance has its own pool; threads are created as needed and reused while
     * idle.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.e("request:" + request.toString());
        final Response response = chain.proceed(chain.request());
        try {
            journal(request, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    private void journal(Request request, final Response response) throws IOException {
        Charset charset = Charset.forName("UTF-8");
        final StringBuilder sb = new StringBuilder();
        final String method = request.method();

        // Query parameters are joined with a trailing ampersand, so ?a=1&b=2 is recorded as
        // "a=1&b=2&".
        if (TextUtils.equals(method, METHOD_GET)) {
            HttpUrl url = request.url();
            Set<String> keys = url.queryParameterNames();
            for (String key : keys) {
                final String value = url.queryParameter(key);
                sb.append(key).append("=").append(value).append("&");
            }
        } else {
            RequestBody requestBody = request.body();
            // Only bodies under 5000 bytes are copied into the buffer; larger ones are logged with
            // a placeholder.
            if (requestBody.contentLength() < 5 * 1000) {
                final Buffer buf = new Buffer();
                requestBody.writeTo(buf);
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // Text and application bodies are decoded with the content type's charset,
                    // falling back to UTF-8. Other types, such as multipart, add nothing.
                    if (TextUtils.equals(contentType.type(), "text")) {
                        charset = contentType.charset(charset);
                        sb.append(buf.readString(charset));
                    } else if (TextUtils.equals(contentType.type(), "application")) {
                        charset = contentType.charset(charset);
                        sb.append(buf.readString(charset));
                    }
                } else {
                    sb.append("非文本参数或者无参数");
                }
            } else {
                sb.append("参数太长不打印");
            }
        }

        ResponseBody responseBody = response.body();
        MediaType contentType = responseBody.contentType();
        final String responeJson;
        // Only responses whose media subtype is json are copied; anything else is logged with a
        // placeholder.
        if (contentType != null
                && TextUtils.equals(contentType.subtype(), "json")) {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE buffers the whole body. Reading from a clone of the buffer
            // leaves the original intact, so the caller can still read the response body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset responseCharset = null;
            if (contentType != null) {
                responseCharset = contentType.charset(charset);
            }
            if (responseCharset != null) {
                responeJson = buffer.clone().readString(responseCharset);
            } else {
                responeJson = "非文本类型";
            }
        } else {
            responeJson = "非文本类型或者没有数据";
        }

        final long requestTime = response.sentRequestAtMillis();
        final long responseTime = response.receivedResponseAtMillis();
        // Time in milliseconds between sending the request and receiving the response headers.
        final long time = responseTime - requestTime;
        final int code = response.code();
        final String requestParams = sb.toString();
        final String url = request.url().toString();
        // A 200 in 1500 ms is not written; a 200 in 2500 ms, or any non-200 code, is written.
        if (code == 200 && time <= 2000L) {//http请求成功，且耗时在2S以内的，则不存入本地日志文件
            return;
        }
        // The values the task needs are copied into final locals first, so the anonymous Runnable
        // can capture them.
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                JournalBean journalBean = new JournalBean();
                journalBean.setUrlStr(url);
                journalBean.setParamStr(requestParams);
                journalBean.setResponseTime(time);
                journalBean.setJsonStr(responeJson);
                journalBean.setMethod(method);
                journalBean.setHttpCode(code);
                journalBean.setStartTime(requestTime);
                journalBean.setEndTime(responseTime);
                try {
                    JournalFileUtils.getInstance().writeToFile(journalBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
