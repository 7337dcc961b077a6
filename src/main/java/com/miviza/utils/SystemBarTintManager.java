/*
 * Adds a view to the top of the activity's DecorView, sized to the system status bar height and
 * hidden at first. Showing the view and setting its background colors the area under a translucent
 * status bar. The constructor does the adding, so each new instance adds one more view; the two
 * setters only change that view.
 */
package com.miviza.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 4.4（KITKAT）上给半透明状态栏着色：在窗口DecorView顶部加一个与状态栏等高的View，状态栏颜色就是它的背景色
 */
public class SystemBarTintManager {
    private final View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().getDecorView();
        statusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity.getResources()));
        // DecorView is a FrameLayout, so gravity TOP pins the view over the status bar area.
        params.gravity = Gravity.TOP;
        statusBarTintView.setLayoutParams(params);
        statusBarTintView.setVisibility(View.GONE);
        decorViewGroup.addView(statusBarTintView);
    }

    private static int getStatusBarHeight(Resources resources) {
        // The height comes from the platform's status_bar_height dimension, looked up by name. If
        // it is not found, the id is 0 and the view gets zero height.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 是否显示状态栏着色
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 状态栏颜色
     */
    public void setStatusBarTintColor(int color) {
        statusBarTintView.setBackgroundColor(color);
    }
}
