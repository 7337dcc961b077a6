/*
 * Callback receiving three option indexes whenever the selection changes.
 */
package com.miviza.view.time.listener;

/**
 * 条件选择器选项监听器
 */
public interface OnOptionsSelectChangeListener {
    public void onOptionsSelectChanged(int options1, int option2, int options3);
}
