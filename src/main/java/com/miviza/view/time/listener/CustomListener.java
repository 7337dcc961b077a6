/*
 * Declares one callback that receives a View for custom layout work.
 */
package com.miviza.view.time.listener;

import android.view.View;

/**
 * 监听器
 */
public interface CustomListener {
    public void customLayout(View v);
}
