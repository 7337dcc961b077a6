// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): the SDK's HTTP client, on the served OkHttp: config() sets it up, post(url) makes a
// request relative to the base url.
package com.tencent.cloud.huiyansdkface.wehttp2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class WeOkHttp {

    private final WeConfig config = new WeConfig();
    private OkHttpClient client;

    public WeConfig config() {
        return config;
    }

    public WeReq post(String url) {
        return new WeReq(this, "POST", url);
    }

    synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS);
            if (config.cookieMemory) {
                builder.cookieJar(new MemoryCookieJar());
            }
            final WeLog.Builder log = config.log;
            if (log != null && log.level != WeLog.Level.NONE && log.logger != null) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        log.logger.log(message);
                    }
                });
                logging.setLevel(log.level == WeLog.Level.BODY ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.HEADERS);
                builder.addInterceptor(logging);
            }
            client = builder.build();
        }
        return client;
    }

    private static class MemoryCookieJar implements CookieJar {
        private final Map<String, List<Cookie>> store = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            store.put(url.host(), new ArrayList<>(cookies));
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = store.get(url.host());
            return cookies != null ? cookies : new ArrayList<Cookie>();
        }
    }
}
