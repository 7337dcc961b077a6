package com.miviza.request;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * http日志拦截器: hands each request and reply to the given logger at the level set, as okhttp's
 * HttpLoggingInterceptor writes them.
 */
public class HttpInterceptor implements Interceptor {

    private final HttpLoggingInterceptor loggingInterceptor;

    public HttpInterceptor(HttpLoggingInterceptor.Logger logger) {
        loggingInterceptor = new HttpLoggingInterceptor(logger);
    }

    public HttpInterceptor setLevel(HttpLoggingInterceptor.Level level) {
        loggingInterceptor.setLevel(level);
        return this;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        return loggingInterceptor.intercept(chain);
    }
}
