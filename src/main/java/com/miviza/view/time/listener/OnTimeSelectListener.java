/*
 * Callback receiving the chosen Date, a View, and a pick-view source flag.
 */
package com.miviza.view.time.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择器监听器
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v, boolean isFromPickView);
}
