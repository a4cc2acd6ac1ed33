/*
 * Rewrites each request's target from a system property read at request time, leaving the request
 * untouched when the property is unset.
 */
package com.fenvora.qynovels.api.support;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 本机后端开关：设置了系统属性 qynovels.server（如 http://127.0.0.1:8080）时，
 * 每个请求改发到该服务器，只换 scheme、host 和 port，保留路径和参数；未设置时请求保持原样。
 */
public final class LocalServerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An empty or unparsable value makes parse return null, so the request goes out as it was
        // built.
        HttpUrl server = HttpUrl.parse(System.getProperty("qynovels.server", ""));
        if (server != null) {
            request = request.newBuilder()
                    .url(request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
                    .build();
        }
        return chain.proceed(request);
    }
}
