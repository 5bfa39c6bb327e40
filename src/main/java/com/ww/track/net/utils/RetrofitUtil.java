/*
 * Builds one Retrofit NetService and caches it, creating it lazily with double-checked locking on
 * a volatile field. The OkHttp client behind it uses 30-second read, connect and write timeouts
 * and three interceptors. release drops the cached instance, so the next getNetSrvice call builds
 * a new client and service.
 */
package com.ww.track.net.utils;

import com.ww.track.constans.NetConfig;
import com.ww.track.net.service.NetService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit工具类
 * 使用volatile保证多并发下netService只有一份
 */

public class RetrofitUtil {

    private static final String TAG = "RetrofitUtil";
    /**
     * volatile ensures other threads see the fully built service once the field is set.
     */
    private static volatile NetService netSrvice;

    public static NetService getNetSrvice() {
        if (netSrvice == null) {
            synchronized (RetrofitUtil.class) {
                if (netSrvice == null) {
                    netSrvice = new RetrofitUtil().createNetService();
                }
            }
        }
        return netSrvice;
    }
    /**
     * Callers that already hold the old service keep using it; only later getNetSrvice calls get a
     * new one.
     */
    public static void release() {
        netSrvice = null;
    }

    private RetrofitUtil() {
    }

    public NetService createNetService() {
        return initRetrofit(initOkHttp()).create(NetService.class);
    }

    private Retrofit initRetrofit(OkHttpClient client) {
        return new Retrofit
                .Builder()
                .client(client)
                .baseUrl(NetConfig.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private OkHttpClient initOkHttp() {
        return new OkHttpClient()
                .newBuilder()
                .readTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new ReceivedCookiesInterceptor())
                .addInterceptor(new AddCookiesInterceptor())
                .retryOnConnectionFailure(true)
                .build();
    }
}
