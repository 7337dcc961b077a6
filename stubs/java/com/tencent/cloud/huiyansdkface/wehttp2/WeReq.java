// Stand-in for the unserved Tencent Cloud face SDK (com.tencent.cloud.huiyansdkface): one HTTP request of a WeOkHttp client. execute() sends it with the served OkHttp and
// reports to the Callback on the main thread: onStart, then onSuccess with the JSON reply mapped to
// the Callback's type (or onFailed), then onFinish.
package com.tencent.cloud.huiyansdkface.wehttp2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.normal.net.BaseParam;
import com.tencent.cloud.huiyansdkface.wejson.WeJson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WeReq {

    public enum ErrType {
        LOCAL,
        NETWORK,
        HTTP,
        SERVER
    }

    public interface Callback<T> {
        void onStart(WeReq weReq);

        void onSuccess(WeReq weReq, T t);

        void onFailed(WeReq weReq, ErrType errType, int code, String msg, IOException e);

        void onFinish();
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final WeOkHttp weOkHttp;
    private final String method;
    private final String url;
    private String body = "";
    private Call call;

    WeReq(WeOkHttp weOkHttp, String method, String url) {
        this.weOkHttp = weOkHttp;
        this.method = method;
        this.url = url;
    }

    private static String toJson(Object object) {
        if (object instanceof String) {
            return (String) object;
        }
        if (object instanceof BaseParam) {
            return ((BaseParam) object).toJson();
        }
        return new WeJson().toJson(object);
    }

    /** The body object as JSON (BaseParam bodies through their toJson()). */
    public WeReq body(Object object) {
        this.body = toJson(object);
        return this;
    }

    public WeReq bodyJson(Object object) {
        return body(object);
    }

    /** The type argument T of the caller's Callback<T> class. */
    private static Type callbackType(Object callback) {
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Callback.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Type type = callbackType(callback);
        String base = weOkHttp.config().baseUrl;
        String fullUrl = url.startsWith("http") ? url
                : base.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
        Request request = new Request.Builder().url(fullUrl).method(method, RequestBody.create(JSON, body)).build();
        callback.onStart(this);
        call = weOkHttp.client().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(WeReq.this, ErrType.NETWORK, -1, e.getMessage(), e);
                        callback.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                final int code = response.code();
                final String message = response.message();
                String text = null;
                IOException readError = null;
                try {
                    text = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    readError = e;
                } finally {
                    response.close();
                }
                final String json = text;
                final IOException error = readError;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null) {
                            callback.onFailed(WeReq.this, ErrType.NETWORK, code, error.getMessage(), error);
                        } else if (code < 200 || code >= 300) {
                            callback.onFailed(WeReq.this, ErrType.HTTP, code, message, null);
                        } else {
                            T result;
                            try {
                                result = new WeJson().fromJson(json, type);
                            } catch (RuntimeException e) {
                                callback.onFailed(WeReq.this, ErrType.LOCAL, code, "json parse error: " + e.getMessage(), null);
                                callback.onFinish();
                                return;
                            }
                            callback.onSuccess(WeReq.this, result);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
