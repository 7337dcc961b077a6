/*
 * Shows a toast of short or long duration from a string or a string resource id; each call makes a
 * new Toast and shows it.
 */
package com.miviza.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class ToastUtils {

    /**
     * 短时间提示
     */
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间提示
     */
    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间提示，文字取自字符串资源
     */
    public static void showLongToast(Context context, int resId) {
        // The int is a string resource id, not a number to display.
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
