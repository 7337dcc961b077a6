/*
 * Base RxJava observer for calls that return a Response. When it is built with an Activity, it
 * shows a wait dialog at once, and onNext or onError dismisses it. onNext compares the result code
 * with RequestConstant.REQUEST_SUCCEED. A match goes to the subclass's onRequestResultSuccess;
 * anything else goes through onFail to onRequestResultFail and a long toast of the server message.
 * onError sorts the throwable into an ExceptionReason, and onException shows a matching
 * string-resource toast. Subclasses implement the two abstract callbacks and can override onFail
 * or onException to change the default toasts.
 */
package com.miviza.request;

import android.app.Activity;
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

public abstract class PayObserver<T extends Response> implements Observer<T> {

    /**
     * Categories that onError sorts throwables into; each one selects a single toast message in
     * onException.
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

        /*未知错误*/
        UNKNOWN_ERROR,
    }

    /**
     * Builds the observer without showing any wait dialog.
     */
    public PayObserver() {
    }

    public PayObserver(Activity activity) {
        // The dialog appears when the observer is constructed, before the request is subscribed;
        // onNext and onError close it.
        DialogUtils.showWaitDialog(activity,true,false);

    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Dismissed before branching, so the dialog closes on business success and business
        // failure alike.
        DialogUtils.dismissWaitDialog();
        // getResultCode turns null into "", so this comparison cannot throw when the field was
        // absent; any code other than "0000", including "9999" or an empty code, goes to onFail.
        if (RequestConstant.REQUEST_SUCCEED.equals(t.getResultCode())) {
            onRequestResultSuccess(t);
        } else{
            onFail(t);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        DialogUtils.dismissWaitDialog();
        XLog.e("Retrofit处理服务器响应数据:"+throwable.getMessage());
        // The first matching type wins. For example, UnknownHostException maps to CONNECT_ERROR,
        // and SocketTimeoutException maps to CONNECT_TIMEOUT because it is an
        // InterruptedIOException.
        if (throwable instanceof HttpException) {     //   HTTP错误
            onException(ExceptionReason.BAD_NETWORK);
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {   //   连接错误
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (throwable instanceof InterruptedIOException) {   //  连接超时
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException) {  //  解析错误
            onException(ExceptionReason.PARSE_ERROR);
        } else {
            // Any throwable not matched above lands here.
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 业务数据请求成功，回调的抽象方法
     *
     * @param response 正常业务返回
     */
    public abstract void onRequestResultSuccess(T response);

    /**
     * 业务数据请求失败，回调的抽象方法
     *
     * @param response   返回数据
     * @param resultCode 返回码
     * @param resultMsg  返回消息
     */
    public abstract void onRequestResultFail(T response, String resultCode, String resultMsg);

    /**
     * 业务数据请求失败，回调方法
     * @param response
     */
    public void onFail(T response) {
        // The subclass callback runs before the toast. The code and message passed to it are never
        // null, because the getters map null to "".
        onRequestResultFail(response, response.getResultCode(), response.getResultMsg());
        // The toast is shown only for a non-empty message, and the one fixed scan-pay query
        // message compared here stays silent.
        if (!TextUtils.isEmpty(response.getResultMsg()) && !"扫码支付结果查询失败".equals(response.getResultMsg())) {
            ToastUtils.showLongToast(MyApp.CONTEXT, response.getResultMsg());
        }
    }

    /**
     * 异常信息回调方法
     * @param exceptionReason
     */
    public void onException(ExceptionReason exceptionReason) {
        // Each reason shows one long toast through the application context, so no Activity is
        // needed; UNKNOWN_ERROR is handled by the default branch.
        switch (exceptionReason) {
            case PARSE_ERROR:
                ToastUtils.showLongToast(MyApp.CONTEXT, R.string.parse_error);
                break;
            case BAD_NETWORK:
                ToastUtils.showLongToast(MyApp.CONTEXT, R.string.bad_network);
                break;
            case CONNECT_ERROR:
                ToastUtils.showLongToast(MyApp.CONTEXT, R.string.connect_error);
                break;
            case CONNECT_TIMEOUT:
                ToastUtils.showLongToast(MyApp.CONTEXT, R.string.connect_timeout);
                break;
            default:
                ToastUtils.showLongToast(MyApp.CONTEXT, R.string.unknown_error);
                break;
        }
    }
}
