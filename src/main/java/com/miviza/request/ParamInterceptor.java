package com.miviza.request;

import java.io.IOException;

import okhttp3.Interceptor;

/**
 * 公共参数拦截器. The common fields (sourceSite, token, appType) are already put into every JSON
 * body by RetrofitClient.getGeneralParam, and the uploads carry their own token, so the request is
 * passed on as built.
 */
public class ParamInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
