/*
 * Holds one contents string that reads as "" when null or empty, so a view can show it directly.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 * 是否显示按钮 (NetService.getNewsContent)
 */
public class NewsContentEntity {
    private String contents;

    public String getContents() {
        return TextUtils.isEmpty(contents) ? "" : contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
