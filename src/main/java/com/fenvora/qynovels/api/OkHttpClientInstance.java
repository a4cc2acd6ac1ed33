/*
 * Holds one shared OkHttpClient for the app, built lazily on the first getInstance call. Every
 * request through it gets the header and local-server interceptors and the timeouts set in
 * getClient.
 */
package com.fenvora.qynovels.api;

import android.util.Log;

import com.fenvora.qynovels.api.support.HeaderInterceptor;
import com.fenvora.qynovels.api.support.LocalServerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttp 单例
 *
 */

public class OkHttpClientInstance {
    private static OkHttpClient okHttpClient;

    /**
     * Double-checked under the class lock, so concurrent first calls build the client only once.
     */
    public static OkHttpClient getInstance() {
        if (okHttpClient == null) {
            synchronized (OkHttpClientInstance.class) {
                if (okHttpClient == null) {
                    Log.d("OkHttpClient", "getInstance");
                    okHttpClient = getClient();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * 获取 OkHttp
     */
    private static OkHttpClient getClient() {
        // Connect waits up to 60 seconds and each read up to 20; interceptors run in the order
        // added, header first, then local server.
        return
                new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .addInterceptor(new HeaderInterceptor())
                        .addInterceptor(new LocalServerInterceptor())
                        .build();
    }

}
