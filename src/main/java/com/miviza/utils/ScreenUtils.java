/*
 * Rescales the display metrics of the application and of one activity so that the screen width
 * always spans 360 dp, or puts the system values back. The first call saves the system density and
 * scaled density in static fields. It also registers a callback that refreshes the saved scaled
 * density when the configuration changes. Later calls use those saved values as the base for both
 * modes.
 */
package com.miviza.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：按屏幕宽度360dp重新计算density，让布局在不同屏幕上等比显示
 */
public class ScreenUtils {
    /**
     * 设计图宽度（dp）
     */
    private static final float DESIGN_WIDTH_DP = 360f;

    private static float sNonCompatDensity;
    private static float sNonCompatScaledDensity;

    /**
     * @param isUse false时恢复系统原本的density
     */
    public static void setCustomDensity(Activity activity, final Application application, boolean isUse) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // Zero means nothing has been saved yet, so the originals are captured once, before any
        // override changes the metrics.
        if (sNonCompatDensity == 0) {
            sNonCompatDensity = appDisplayMetrics.density;
            sNonCompatScaledDensity = appDisplayMetrics.scaledDensity;
            // 系统字体大小改变时，重新取得字体缩放
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNonCompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        float targetDensity;
        float targetScaledDensity;
        if (isUse) {
            // Example: a screen 1080 px wide gives 1080 / 360 = 3.0, so 360 dp fills the width
            // exactly.
            targetDensity = appDisplayMetrics.widthPixels / DESIGN_WIDTH_DP;
            // Keeps the user's font scale. If the system had scaledDensity 3.3 over density 3.0
            // (ratio 1.1), a target density of 2.0 gives 2.2.
            targetScaledDensity = targetDensity * (sNonCompatScaledDensity / sNonCompatDensity);
        } else {
            targetDensity = sNonCompatDensity;
            targetScaledDensity = sNonCompatScaledDensity;
        }
        // 160 dpi is density 1.0, so density 3.0 becomes 480 dpi; the cast drops any fraction.
        int targetDensityDpi = (int) (160 * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity holds its own metrics, separate from the application's, so both are written
        // for the new values to reach the activity's views.
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
