package com.miviza.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.miviza.utils.UserDataManager;
import com.trello.rxlifecycle2.components.RxFragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 网络请求工具类
 */

public class NetworkUtils {

    /**
     * Success here means exactly "S", not the "0000" that the observers and login checks use.
     */
    public static boolean isRequestSucceed(String resultCode) {
        return "S".equals(resultCode);
    }

    /**
     * A new Gson serialises the map, and the result is sent as UTF-8 JSON.
     */
    public static RequestBody getRequestBody(Map<String, Object> params) {
        String requestBodyStr = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyStr);

    }

    /**
     * The string is sent unchanged, so the caller must pass valid JSON.
     */
    public static RequestBody getRequestBody(String requestBodyStr) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyStr);

    }

    /**
     * Turns a throwable into the text DefaultObserver toasts. The starting message is kept only
     * when the throwable carries exactly that text, as the check-login transformers raise. Any
     * other unmatched throwable yields the unknown-error text.
     */
    public static String throwableToString(Throwable errorThrowable) {
        String message = "请登录后再试";
        if (errorThrowable instanceof HttpException) {
            message = "服务器异常";
        } else if (errorThrowable instanceof ConnectException
                || errorThrowable instanceof UnknownHostException) {
            message = "网络连接失败,请检查网络";
        } else if (errorThrowable instanceof InterruptedIOException) {
            message = "连接超时,请稍后再试";
        } else if (errorThrowable instanceof JsonParseException
                || errorThrowable instanceof JSONException
                || errorThrowable instanceof ParseException) {
            message = "解析服务器响应数据失败";
        } else if (!TextUtils.equals("请登录后再试", errorThrowable.getMessage())) {
            message = "未知网络错误";
        }
        return TextUtils.isEmpty(message) ? "" : message;
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, so observers may touch
     * views.
     */
    public static <T> ObservableTransformer<T, T> requestSchedulerHelper() {
        return (ObservableTransformer<T, T>) new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

            }
        };
    }

    /**
     * Subscription and delivery both happen on io threads, so the observer must not touch views
     * directly.
     */
    public static <T> ObservableTransformer<T, T> requestSchedulerHelperIO() {
        return (ObservableTransformer<T, T>) new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
            }
        };
    }

    /**
     * bindToLifecycle is composed first, so the stream is disposed on the matching lifecycle
     * event. The framework and support RxFragment are different classes, which is why both are
     * checked. A null or unrecognised object gets plain scheduling with no binding.
     */
    public static <T> ObservableTransformer<T, T> requestSchedulerHelper(Object lifecycle) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                if (lifecycle == null) {
                    return upstream
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
                if (lifecycle instanceof RxAppCompatActivity) {
                    return upstream
                            .compose(((RxAppCompatActivity) lifecycle).<T>bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());

                }
                if (lifecycle instanceof RxAppCompatDialogFragment) {
                    return upstream
                            .compose(((RxAppCompatDialogFragment) lifecycle).<T>bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());

                }
                if (lifecycle instanceof RxFragment) {
                    return upstream
                            .compose(((RxFragment) lifecycle).<T>bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());

                }
                if (lifecycle instanceof com.trello.rxlifecycle2.components.support.RxFragment) {
                    return upstream
                            .compose(((com.trello.rxlifecycle2.components.support.RxFragment) lifecycle).<T>bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same lifecycle binding as above, but results are delivered on an io thread.
     */
    public static <T> ObservableTransformer<T, T> requestSchedulerHelperIO(Object lifecycle) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                if (lifecycle == null) {
                    return upstream
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io());
                }
                if (lifecycle instanceof RxAppCompatActivity) {
                    return upstream
                            .compose(((RxAppCompatActivity) lifecycle).<T>bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io());

                }
                if (lifecycle instanceof RxAppCompatDialogFragment) {
                    return upstream
                            .compose(((RxAppCompatDialogFragment) lifecycle).<T>bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io());

                }
                if (lifecycle instanceof RxFragment) {
                    return upstream
                            .compose(((RxFragment) lifecycle).<T>bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io());

                }
                if (lifecycle instanceof com.trello.rxlifecycle2.components.support.RxFragment) {
                    return upstream
                            .compose(((com.trello.rxlifecycle2.components.support.RxFragment) lifecycle).<T>bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io());
                }
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
            }
        };
    }

    /**
     * When logged in, HttpUtils.loginStateCheck runs first. upstream is subscribed only if that
     * check returns "0000", so the real request is never sent after a failed check. When not
     * logged in, the error text is "请登录后再试", which throwableToString keeps and DefaultObserver
     * toasts, as in the other check-login helpers.
     */
    public static <T> ObservableTransformer<T, T> requestSchedulerHelperCheckLogin() {
        return upstream -> {
            if (UserDataManager.getInstance().isLogined()) {
                return HttpUtils.loginStateCheck(UserDataManager.getInstance().getToken(), UserDataManager.getInstance().isCrm(), null)
                        .flatMap(response -> {
                            if (TextUtils.equals("0000", response.getResultCode())) {
                                return upstream;
                            } else {
                                // This exact text triggers the logout branch in
                                // DefaultObserver.onError. Changing it on either side breaks that
                                // handling.
                                return Observable.<T>error(new Throwable("登录失效,请重新登录"));
                            }
                        })
                        .compose(requestSchedulerHelper());
            } else {
                return Observable.<T>error(new Throwable("请登录后再试"));
            }
        };
    }

    /**
     * The lifecycle binding is also passed to loginStateCheck, so the check itself stops with the
     * owner.
     */
    public static <T> ObservableTransformer<T, T> requestSchedulerHelperCheckLogin( Object lifecycle) {
        return upstream -> {
            if (UserDataManager.getInstance().isLogined()) {
                return HttpUtils.loginStateCheck(UserDataManager.getInstance().getToken(), UserDataManager.getInstance().isCrm(), lifecycle)
                        .flatMap(response -> {
                            if (TextUtils.equals("0000", response.getResultCode())) {
                                return upstream;
                            } else {
                                return Observable.<T>error(new Throwable("登录失效,请重新登录"))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                            }
                        })
                        .compose(requestSchedulerHelper(lifecycle));
            } else {
                // The outer compose is skipped on this branch, so the schedulers are set here.
                // throwableToString returns this text unchanged, and DefaultObserver toasts it.
                return Observable.<T>error(new Throwable("请登录后再试"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> requestSchedulerHelperIOCheckLogin() {
        return upstream -> {
            // The IO variants also require a non-empty token before calling loginStateCheck. A
            // logged-in user with an empty token gets the "please log in" error.
            if (UserDataManager.getInstance().isLogined()&&!TextUtils.isEmpty(UserDataManager.getInstance().getToken())) {
                return HttpUtils.loginStateCheck(UserDataManager.getInstance().getToken(), UserDataManager.getInstance().isCrm(), null)
                        .flatMap(response -> {
                            if (TextUtils.equals("0000", response.getResultCode())) {
                                return upstream;
                            } else {
                                return Observable.<T>error(new Throwable("登录失效,请重新登录"))
                                        .subscribeOn(Schedulers.io())

                                        .observeOn(AndroidSchedulers.mainThread());
                            }
                        })
                        .compose(requestSchedulerHelperIO());
            } else {
                return Observable.<T>error(new Throwable("请登录后再试"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> requestSchedulerHelperIOCheckLogin( Object lifecycle) {
        return upstream -> {
            if (UserDataManager.getInstance().isLogined()&&!TextUtils.isEmpty(UserDataManager.getInstance().getToken())) {
                // The lifecycle is passed both to the check and to the IO scheduler helper, so
                // both stages are bound to the owner.
                return HttpUtils.loginStateCheck(UserDataManager.getInstance().getToken(), UserDataManager.getInstance().isCrm(), lifecycle)
                        .flatMap(response -> {
                            if (TextUtils.equals("0000", response.getResultCode())) {
                                return upstream;
                            } else {
                                return Observable.<T>error(new Throwable("登录失效,请重新登录"))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                            }
                        })
                        .compose(requestSchedulerHelperIO(lifecycle));
            } else {
                return Observable.<T>error(new Throwable("请登录后再试"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
