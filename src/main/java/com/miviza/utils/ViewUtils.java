/*
 * Captures a view's current look as a Bitmap, first from its drawing cache and otherwise by
 * drawing it into a new ARGB_8888 bitmap.
 */
package com.miviza.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * View工具
 */
public class ViewUtils {

    /**
     * 截取View的画面。开启View的绘图缓存并返回缓存的Bitmap，用完后由调用方关闭缓存；
     * 缓存取不到时（例如View过大）直接把View画到新的Bitmap上
     */
    public static Bitmap getBitmapFromView(View view) {
        if (!view.isDrawingCacheEnabled()) {
            view.setDrawingCacheEnabled(true);
        }
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // The fallback needs a laid-out view, so a view with zero width or height and no cache
        // returns null.
        if (bitmap == null && view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
