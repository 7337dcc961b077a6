/*
 * Callback receiving the newly selected Date whenever the selection changes.
 */
package com.miviza.view.time.listener;

import java.util.Date;

/**
 * 时间选择器选项监听器
 */
public interface OnTimeSelectChangeListener {
    public void onTimeSelectChanged(Date date);
}
