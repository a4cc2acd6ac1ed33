/*
 * Forwards each HTTP log line from the logging interceptor to info-level app logging, prefixed
 * with "http : ".
 */
package com.fenvora.qynovels.api.support;

import com.fenvora.qynovels.utils.LogUtils;

public class Logger implements LoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtils.i("http : " + message);
    }
}
