/*
 * Request observer that reports every outcome through its abstract callbacks and shows no toasts.
 * A constructor given a context shows a wait dialog, dismissed on onNext or onError. onNext treats
 * result code "0000" as success and sends anything else to onFail. onError maps the throwable
 * class to an ExceptionReason, and onException turns that reason into a fixed message for
 * onRequestResultFail.
 */
package com.miviza.request;

import android.app.Activity;
import android.content.Context;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonParseException;
import com.miviza.utils.DialogUtils;
import retrofit2.HttpException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public abstract class DefaultNoToastObserver<T extends Response> implements Observer<T> {
    public DefaultNoToastObserver() {
    }

    public DefaultNoToastObserver(Activity context) {
        DialogUtils.showWaitDialog(context, true, false);
    }

    public DefaultNoToastObserver(Context context) {
        DialogUtils.showWaitDialog(context, true, false);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        DialogUtils.dismissWaitDialog();
        // Only the exact string "0000" counts as success; a null code or, for example, "0001" goes
        // to onFail.
        if ("0000".equals(t.getResultCode())) {
            onRequestResultSuccess(t);
        } else {
            onFail(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.dismissWaitDialog();
        XLog.e("Retrofit处理服务器响应数据:" + e.getMessage());
        // Same ordered classification as CustomObserver: the first match wins, and unmatched
        // throwables become UNKNOWN_ERROR.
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

    /**
     * The server message is only forwarded here, never shown to the user.
     */
    public void onFail(T t) {
        onRequestResultFail(t, t.getResultCode(), t.getResultMsg());
    }

    public void onException(ExceptionReason reason) {
        String errorStr = "";
        switch (reason) {
            case CONNECT_ERROR:
                errorStr = "网络连接失败,请检查网络";
                break;

            case CONNECT_TIMEOUT:
                errorStr = "连接超时,请稍后再试";
                break;

            case BAD_NETWORK:
                errorStr = "服务器异常";
                break;

            case PARSE_ERROR:
                errorStr = "解析服务器响应数据失败";
                break;

            case UNKNOWN_ERROR:
            // With the default branch, every path assigns a non-empty text before the call below.
            default:
                errorStr = "未知网络错误";
                break;
        }
        // Local errors arrive with a null response and a null code, so implementations must check
        // t and resultCode before using them; only resultMessage is set.
        onRequestResultFail(null, null, errorStr);
    }

    /**
     * 定义错误枚举类型
     */
    public enum ExceptionReason {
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
     * 调用者需实现的接口
     *
     * @param t
     * @param resultCode
     * @param resultMessage
     */
    public abstract void onRequestResultFail(T t, String resultCode, String resultMessage);
}
