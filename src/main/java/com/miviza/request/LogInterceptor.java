package com.miviza.request;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logcat日志拦截器: writes each request and reply to its own Logger at the level set (NONE writes
 * nothing, BASIC the request and status lines, HEADERS adds the headers, BODY adds the bodies).
 */
public class LogInterceptor implements Interceptor {

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final HttpLoggingInterceptor loggingInterceptor;

    public LogInterceptor(final Logger logger) {
        loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                logger.log(message);
            }
        });
    }

    public LogInterceptor setLevel(Level level) {
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        return loggingInterceptor.intercept(chain);
    }
}
