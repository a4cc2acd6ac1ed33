/*
 * Writes a text trace of each HTTP exchange to the injected Logger, with the detail set by Level.
 * NONE passes the request straight on. BASIC logs the request line and the response status with
 * elapsed time, HEADERS adds every header line, and BODY also adds the request and response
 * bodies.
 */
package com.fenvora.qynovels.api.support;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 网络请求日志拦截器：按设置的级别把请求和响应输出到 Logger
 */
public final class LoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        /**
         * 不输出日志
         */
        NONE,
        /**
         * 请求方法、URL，响应码、耗时
         */
        BASIC,
        /**
         * BASIC 加上请求和响应头
         */
        HEADERS,
        /**
         * HEADERS 加上请求和响应体
         */
        BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Volatile, so a setLevel call from another thread is seen by the next intercept call.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public LoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copied into a local so that one exchange logs consistently even if setLevel runs during
        // the call.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        RequestBody requestBody = request.body();
        logger.log("--> " + request.method() + ' ' + request.url());
        if (logHeaders) {
            logHeaders(request.headers());
        }
        if (logBody && requestBody != null) {
            // The request body is written into an in-memory buffer and decoded as UTF-8 whatever
            // its content type, so binary bodies appear as unreadable text.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            logger.log(buffer.readString(UTF8));
        }
        logger.log("--> END " + request.method());

        // Timing starts after the request is logged, so it covers only proceed: later
        // interceptors, the network and reading the response headers.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        // Uses the response's own request URL, which differs from the first logged URL if a later
        // interceptor or a redirect changed it.
        logger.log("<-- " + response.code() + ' ' + response.message() + ' '
                + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
        }
        if (logBody && response.body() != null) {
            // peekBody copies the body, so the caller still reads it in full.
            ResponseBody peek = response.peekBody(Long.MAX_VALUE);
            logger.log(peek.string());
        }
        logger.log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        // Walks the headers by index, so a header repeated under one name is logged once per
        // value.
        for (int i = 0, count = headers.size(); i < count; i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }
}
