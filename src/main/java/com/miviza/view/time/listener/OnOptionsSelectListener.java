/*
 * Callback receiving three chosen option indexes plus the related View.
 */
package com.miviza.view.time.listener;

import android.view.View;

/**
 * 条件选择器监听器
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
