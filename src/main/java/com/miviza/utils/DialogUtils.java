/*
 * Builds and shows the app's modal dialogs: title-less prompts with one, two or three buttons, a
 * general wait spinner, a payment wait spinner, a progress dialog and a full-screen WebView
 * captcha. The prompt family and the two wait families each keep their current dialog in a static
 * field. Every show method in those families first calls the matching dismiss method, so a second
 * show replaces the first and at most one dialog per family is tracked. The progress dialog is
 * returned for the caller to close, and the captcha dialog is handed only to its JavaScript
 * bridge.
 */
package com.miviza.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.miviza.R;
import com.miviza.app.MyApp;
import com.miviza.dialog.MyProgressDialog;
import com.miviza.dialog.MyWaitDialog;
import com.miviza.listener.CaptchaResultListener;
import com.miviza.module.pay.dialog.PayWaitDialog;

/**
 * * @Description: Dialog
 */
public class DialogUtils {

    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;

    //选择弹窗
    private static NormalDialog normalDialog;

    /**
     * Single-button prompt. The button color comes from colorPrimary through MyApp.CONTEXT, not
     * the caller's context. The returned instance is the one held in the static field, so
     * dismissing it directly leaves the field set until dismissSelectDialog runs.
     */
    public static NormalDialog selectDialog(Context context, String contentTips, String btnText, boolean isCancelable, boolean isOutside, OnBtnClickL onBtnClickL) {
        // Closing the previous prompt before the field is reassigned keeps an earlier dialog from
        // staying on screen with nothing left to dismiss it.
        dismissSelectDialog();
        normalDialog = new NormalDialog(context);
        normalDialog.isTitleShow(false)
                .content(contentTips)
                .btnNum(1)
                .btnText(btnText);
        // getColor(int, Theme) exists only from API 23 (M), so older devices use the
        // single-argument form; both branches yield the same colorPrimary value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            normalDialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null));
        } else {
            normalDialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary));
        }
        normalDialog.setCancelable(isCancelable);
        normalDialog.setCanceledOnTouchOutside(isOutside);
        normalDialog.setOnBtnClickL(onBtnClickL);
        normalDialog.show();
        return normalDialog;
    }

    /**
     * Same as the single-button prompt, but also passes contentGravity to align the message text,
     * for example Gravity.CENTER.
     */
    public static NormalDialog selectDialog(Context context, String contentTips, int contentGravity, String btnText, boolean isCancelable, boolean isOutside, OnBtnClickL onBtnClickL) {
        dismissSelectDialog();
        normalDialog = new NormalDialog(context);
        normalDialog.isTitleShow(false)
                .content(contentTips)
                .contentGravity(contentGravity)
                .btnNum(1)
                .btnText(btnText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            normalDialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null));
        } else {
            normalDialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary));
        }
        normalDialog.setCancelable(isCancelable);
        normalDialog.setCanceledOnTouchOutside(isOutside);
        normalDialog.setOnBtnClickL(onBtnClickL);
        normalDialog.show();
        return normalDialog;
    }

    /**
     * Two-button prompt; texts and listeners go in the same left, right order, so onLeftBtnClickL
     * fires for the button labelled leftBtnText.
     */
    public static NormalDialog selectDialog(Context context, String contentTips, String leftBtnText, String rightBtnText, boolean isCancelable, boolean isOutside, OnBtnClickL onLeftBtnClickL, OnBtnClickL onRightBtnClickL) {
        dismissSelectDialog();
        normalDialog = new NormalDialog(context);
        normalDialog.isTitleShow(false)
                .content(contentTips)
                .btnNum(2)
                .btnText(leftBtnText, rightBtnText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            normalDialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null));
        } else {
            normalDialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary));
        }
        normalDialog.setCancelable(isCancelable);
        normalDialog.setCanceledOnTouchOutside(isOutside);
        normalDialog.setOnBtnClickL(onLeftBtnClickL, onRightBtnClickL);
        normalDialog.show();
        return normalDialog;
    }

    public static NormalDialog selectDialog(Context context, String contentTips, int contentGravity, String leftBtnText, String rightBtnText, boolean isCancelable, boolean isOutside, OnBtnClickL onLeftBtnClickL, OnBtnClickL onRightBtnClickL) {
        dismissSelectDialog();
        normalDialog = new NormalDialog(context);
        normalDialog.isTitleShow(false)
                .content(contentTips)
                .contentGravity(contentGravity)
                .btnNum(2)
                .btnText(leftBtnText, rightBtnText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            normalDialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null));
        } else {
            normalDialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary));
        }
        normalDialog.setCancelable(isCancelable);
        normalDialog.setCanceledOnTouchOutside(isOutside);
        normalDialog.setOnBtnClickL(onLeftBtnClickL, onRightBtnClickL);
        normalDialog.show();
        return normalDialog;
    }

    /**
     * Three-button prompt: texts, colors and listeners all go to NormalDialog in left, right,
     * middle order. For example, Cancel/Later/OK as left/middle/right becomes btnText("Cancel",
     * "OK", "Later").
     */
    public static NormalDialog selectDialog(Context context, String contentTips, String leftBtnText, String middleBtnText, String rightBtnText, boolean isCancelable, boolean isOutside, OnBtnClickL onLeftBtnClickL, OnBtnClickL onMiddleBtnClickL, OnBtnClickL onRightBtnClickL) {
        dismissSelectDialog();
        normalDialog = new NormalDialog(context);
        normalDialog.isTitleShow(false)
                .content(contentTips)
                .btnNum(3)
                .btnText(leftBtnText, rightBtnText, middleBtnText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            normalDialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null));
        } else {
            normalDialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary));
        }
        normalDialog.setCancelable(isCancelable);
        normalDialog.setCanceledOnTouchOutside(isOutside);
        // The listener order matches btnText above; changing one without the other would attach a
        // handler to the wrong label.
        normalDialog.setOnBtnClickL(onLeftBtnClickL, onRightBtnClickL, onMiddleBtnClickL);
        normalDialog.show();
        return normalDialog;
    }

    /**
     * Three-button prompt with message alignment, using the same left, right, middle reordering as
     * the overload above.
     */
    public static NormalDialog selectDialog(Context context, String contentTips, int contentGravity, String leftBtnText, String middleBtnText, String rightBtnText, boolean isCancelable, boolean isOutside, OnBtnClickL onLeftBtnClickL, OnBtnClickL onMiddleBtnClickL, OnBtnClickL onRightBtnClickL) {
        dismissSelectDialog();
        normalDialog = new NormalDialog(context);
        normalDialog.isTitleShow(false)
                .content(contentTips)
                .contentGravity(contentGravity)
                .btnNum(3)
                .btnText(leftBtnText, rightBtnText, middleBtnText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            normalDialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null));
        } else {
            normalDialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary));
        }
        normalDialog.setCancelable(isCancelable);
        normalDialog.setCanceledOnTouchOutside(isOutside);
        normalDialog.setOnBtnClickL(onLeftBtnClickL, onRightBtnClickL, onMiddleBtnClickL);
        normalDialog.show();
        return normalDialog;
    }

    /**
     * Can be called when nothing is tracked: it dismisses only a prompt that is still showing,
     * then clears the field, so a prompt the user already closed is just forgotten.
     */
    public static void dismissSelectDialog() {
        if (normalDialog != null) {
            if (normalDialog.isShowing()) {
                normalDialog.dismiss();
            }
            normalDialog = null;
        }
    }

    //等待弹窗
    private static MyWaitDialog waitDialog;

    /**
     * This field also backs the spinner FaceManeger shows during its network steps, so a wait
     * dialog opened elsewhere is replaced by that flow and can be closed by it.
     */
    public static void showWaitDialog(Context context, boolean isCancelable, boolean isOutside) {
        dismissWaitDialog();
        waitDialog = new MyWaitDialog(context);
        waitDialog.setCancelable(isCancelable);
        waitDialog.setCanceledOnTouchOutside(isOutside);
        waitDialog.show();
    }

    public static void showWaitDialog(Context context, String tips, boolean isCancelable, boolean isOutside) {
        dismissWaitDialog();
        waitDialog = new MyWaitDialog(context, tips);
        waitDialog.setCancelable(isCancelable);
        waitDialog.setCanceledOnTouchOutside(isOutside);
        waitDialog.show();
    }

    /**
     * Callbacks call this whether or not a spinner is up; a null or already hidden dialog is
     * simply dropped.
     */
    public static void dismissWaitDialog() {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog = null;
        }
    }

    //支付等待弹窗
    private static PayWaitDialog payWaitDialog;

    /**
     * The payment spinner has its own field, independent of the general wait dialog, so dismissing
     * one never closes the other.
     */
    public static void showPayWaitDialog(Context context, boolean isCancelable, boolean isOutside) {
        dismissPayWaitDialog();
        payWaitDialog = new PayWaitDialog(context);
        payWaitDialog.setCancelable(isCancelable);
        payWaitDialog.setCanceledOnTouchOutside(isOutside);
        payWaitDialog.show();
    }

    public static void showPayWaitDialog(Context context, String tips, boolean isCancelable, boolean isOutside) {
        dismissPayWaitDialog();
        payWaitDialog = new PayWaitDialog(context, tips);
        payWaitDialog.setCancelable(isCancelable);
        payWaitDialog.setCanceledOnTouchOutside(isOutside);
        payWaitDialog.show();
    }

    public static void dismissPayWaitDialog() {
        if (payWaitDialog != null) {
            if (payWaitDialog.isShowing()) {
                payWaitDialog.dismiss();
            }
            payWaitDialog = null;
        }
    }

    //进度弹窗
    public static MyProgressDialog showProgressDialog(Context context) {
        // Not stored in a field and never dismissed here, so the caller must dismiss the returned
        // instance; setCancelable(false) keeps the back key from closing it.
        MyProgressDialog myProgressDialog = new MyProgressDialog(context);
        myProgressDialog.setCancelable(false);
        myProgressDialog.show();
        return myProgressDialog;
    }

    //验证码弹窗，加载本地页面并通过 jsBridge 回传结果
    public static void showCaptchaDialog(Context context, CaptchaResultListener listener) {
        // A plain Dialog that is not kept in any field; the only reference passed on is the one
        // CaptchaJsBridge receives below.
        Dialog dialog = new Dialog(context);
        // Android requires requestWindowFeature before setContentView and throws if content was
        // already added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_captcha);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Full-screen window whose ColorDrawable of 0 is a fully transparent ARGB color, so
            // only the page and the dim layer behind it are visible.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            // A dimAmount of 0.5 darkens the activity behind by half; FLAG_DIM_BEHIND turns
            // dimming on, and setAttributes pushes the changed params back to the window.
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.dimAmount = 0.5f;
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogWindow.setAttributes(layoutParams);
        }
        WebView webView = dialog.findViewById(R.id.dialogWebView);
        // A transparent WebView lets the dim layer show through wherever the page draws nothing.
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();
        // Wide viewport with overview mode fits the page to the screen width; LOAD_NO_CACHE
        // fetches resources again on each load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript must be on for the page to reach the bridge, which is exposed to the page as
        // the global jsBridge and carries both the dialog and the listener.
        settings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new CaptchaJsBridge(dialog, listener), "jsBridge");
        // Captcha.html is read from the APK's assets folder, not from the network.
        webView.loadUrl("file:///android_asset/Captcha.html");
        dialog.show();
    }

}
