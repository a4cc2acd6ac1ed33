/*
 * Adds the device identifier to every outgoing OkHttp request as an X-Device-Id header, then
 * passes the rebuilt request down the chain; the identifier comes from the app-wide device UUID
 * factory, built from the application instance.
 */
package com.fenvora.qynovels.api.support;

import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.DeviceUuidFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为每个请求添加设备ID请求头
 */
public final class HeaderInterceptor implements Interceptor {
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        AppLog.d("UUID", DeviceUuidFactory.getInstance(ReaderApplication.getsInstance()).getDeviceUuid().toString());
        // header() replaces any X-Device-Id value already on the request instead of adding a
        // second one.
        request = request.newBuilder()
                .header("X-Device-Id", DeviceUuidFactory.getInstance(ReaderApplication.getsInstance()).getDeviceUuid().toString())
                .build();
        
        return chain.proceed(request);
    }
}
