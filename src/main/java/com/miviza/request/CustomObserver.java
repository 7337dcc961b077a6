/*
 * Base RxJava observer for requests whose results are Response objects. A constructor given a
 * context shows a wait dialog, which onNext and onError dismiss before doing anything else. onNext
 * passes every response to onRequestResultSuccess without looking at its result code. onError
 * classifies the throwable into an ExceptionReason, and onException shows the matching string
 * resource as a toast. onFail toasts a non-empty server message and then forwards the code and
 * message to onRequestResultFail.
 */
package com.miviza.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonParseException;
import com.miviza.R;
import com.miviza.app.MyApp;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.ToastUtils;
import retrofit2.HttpException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public abstract class CustomObserver<T extends Response> implements Observer<T> {
    /**
     * The no-argument form shows no wait dialog.
     */
    public CustomObserver() {
    }

    public CustomObserver(Activity context) {
        DialogUtils.showWaitDialog(context, true, false);
    }

    public CustomObserver(Context context) {
        DialogUtils.showWaitDialog(context, true, false);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        DialogUtils.dismissWaitDialog();
        onRequestResultSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.dismissWaitDialog();
        XLog.e("Retrofit处理服务器响应数据:" + e.getMessage());
        // The checks run in order and the first match wins; for example a SocketTimeoutException,
        // being an InterruptedIOException, maps to CONNECT_TIMEOUT, and anything unmatched maps to
        // UNKNOWN_ERROR.
        if (e instanceof HttpException) {
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(ExceptionReason.PARSE_ERROR);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onComplete() {
    }

    public void onFail(T t) {
        // A null or empty message skips the toast, but onRequestResultFail is still called with
        // the response's code and message.
        if (!TextUtils.isEmpty(t.getResultMsg())) {
            ToastUtils.showLongToast(MyApp.CONTEXT, t.getResultMsg());
        }
        onRequestResultFail(t, t.getResultCode(), t.getResultMsg());
    }

    public void onException(ExceptionReason reason) {
        switch (reason) {
            case CONNECT_ERROR:
                // Toasts go through MyApp.CONTEXT, not through the context given to the
                // constructor.
                ToastUtils.showLongToast(MyApp.CONTEXT, R.string.connect_error);

                break;

            case CONNECT_TIMEOUT:
                ToastUtils.showLongToast(MyApp.CONTEXT, R.string.connect_timeout);

                break;

            case BAD_NETWORK:
                ToastUtils.showLongToast(MyApp.CONTEXT, R.string.bad_network);

                break;

            case PARSE_ERROR:
                ToastUtils.showLongToast(MyApp.CONTEXT, R.string.parse_error);

                break;

            case UNKNOWN_ERROR:
            default:
                ToastUtils.showLongToast(MyApp.CONTEXT, R.string.unknown_error);

                break;
        }
    }

    /**
     * 定义错误枚举类型
     */
    public static enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }

    /**
     * 调用者需实现的接口
     *
     * @param t
     */
    public abstract void onRequestResultSuccess(T t);

    /**
     * onFail calls this with the response and its own code and message; onError never reaches it,
     * because onException only shows a toast.
     */
    public abstract void onRequestResultFail(T t, String resultCode, String resultMessage);
}
