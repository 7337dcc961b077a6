/*
 * Standard request observer: a context constructor shows a wait dialog, optionally with cancel
 * flags, and onNext or onError dismisses it. A "0000" result goes to onRequestResultSuccess and
 * anything else to onFail, which toasts a non-empty server message before calling
 * onRequestResultFail. onError first looks for the login-invalid error raised by NetworkUtils'
 * check-login transformers and forces a re-login. Other errors are turned into text by
 * NetworkUtils.throwableToString and shown as a toast by onException.
 */
package com.miviza.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.flyco.dialog.widget.NormalDialog;
import com.miviza.app.MyApp;
import com.miviza.utils.ActivityManager;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.LoginManeger;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.SharedPreferencesUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DefaultObserver<T extends Response> implements Observer<T> {
    public DefaultObserver() {
    }

    public DefaultObserver(Activity context) {
        DialogUtils.showWaitDialog(context, true, false);
    }

    public DefaultObserver(Activity context, boolean cancelable, boolean cancelOutside) {
        DialogUtils.showWaitDialog(context, cancelable, cancelOutside);
    }

    public DefaultObserver(Context context) {
        DialogUtils.showWaitDialog(context, true, false);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        DialogUtils.dismissWaitDialog();
        if ("0000".equals(t.getResultCode())) {//请求成功
            onRequestResultSuccess(t);
        } else {//请求失败
            onFail(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.dismissWaitDialog();
        XLog.e("Retrofit处理服务器响应数据:" + e.getMessage());
        // Matches the exact message of the Throwable emitted when HttpUtils.loginStateCheck does
        // not return "0000"; any other text, including the not-logged-in one, takes the toast
        // path.
        if (TextUtils.equals("登录失效,请重新登录", e.getMessage())) {
            UserDataManager.getInstance().logout();
            // The top activity serves as the context both for removing the stored token and for
            // showing the login dialog.
            Activity context = ActivityManager.getInstance().getTopActivity();
            SharedPreferencesUtils.removeData(context, "TOKEN");
            PhoneNumberPreemptionManager.getInstance().clear();
            // 重新登陆
            LoginManeger.getInstance().showLoginInvalidDialog(context);
        } else {
            onException(NetworkUtils.throwableToString(e));
        }
    }

    @Override
    public void onComplete() {
    }

    public void onFail(T t) {
        if (!TextUtils.isEmpty(t.getResultMsg())) {
            ToastUtils.showLongToast(MyApp.CONTEXT, t.getResultMsg());
        }
        onRequestResultFail(t, t.getResultCode(), t.getResultMsg());
    }

    /**
     * Shows the text only; onRequestResultFail is not called for transport errors unless a
     * subclass overrides this method, as ErrorDefaultObserver does.
     */
    public void onException(String errorStr) {
        ToastUtils.showLongToast(MyApp.CONTEXT, errorStr);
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


    private NormalDialog loginDialog;


}
