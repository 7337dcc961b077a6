/*
 * Converts dp to pixels using the context's current density.
 */
package com.miviza.utils;

import android.content.Context;

/**
 * 单位转换
 */
public class UnitTransformUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values, e.g. 10 dp at density 2.75 is 27.5 +
        // 0.5 -> 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
