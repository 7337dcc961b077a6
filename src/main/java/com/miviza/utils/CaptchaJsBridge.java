/*
 * Receives the captcha result that page script in a WebView passes to getData, and handles it on
 * the main thread. A JSON payload whose ret is "0" goes to the listener, and afterwards the dialog
 * hosting the WebView is cancelled in every case.
 */
package com.miviza.utils;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.miviza.app.MyApp;
import com.miviza.listener.CaptchaResultListener;

import org.json.JSONObject;

public class CaptchaJsBridge {


    private Dialog webViewDialog;
    private CaptchaResultListener listener;

    public CaptchaJsBridge(Dialog webViewDialog, CaptchaResultListener listener) {
        this.webViewDialog = webViewDialog;
        this.listener = listener;
    }

    @JavascriptInterface
    public void getData(String data) {
        // JavascriptInterface methods are called on a background thread, so the work is posted to
        // the main looper before it touches the listener, the toast or the dialog.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(data);
                    // A missing ret reads as "". A non-zero ret triggers no callback and no toast,
                    // only the dialog cancel.
                    String code = jsonObject.optString("ret", "");
                    if (TextUtils.equals(code, "0") && listener!=null) {
                        listener.onSucceed(jsonObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached when the data is not valid JSON, such as a plain-text payload, or
                    // when the listener throws.
                    ToastUtils.showShortToast(MyApp.CONTEXT,"验证失败,请重试");
                } finally {
                    // The finally block closes the dialog after success, a non-zero ret and errors
                    // alike.
                    webViewDialog.cancel();
                }
            }
        });
    }
}
