/*
 * Holds what a web page screen needs: a title, a URL, rich-text content and the isUrl flag that
 * chooses between the last two. All three strings read as "" when null or empty, so when isUrl is
 * true the content may be left null, and the reverse.
 */
package com.miviza.eventbusEntity;

import android.text.TextUtils;

/**
 * Sticky event for WebActivity: a page title and either a URL to load (isUrl) or rich-text content to show.
 */
public class ToWebEntity {
    private String title;
    private String url;
    private boolean isUrl;
    private String content;

    public ToWebEntity(String title, String url, boolean isUrl, String content) {
        this.title = title;
        this.url = url;
        this.isUrl = isUrl;
        this.content = content;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isUrl() {
        return isUrl;
    }

    /**
     * Overload of setUrl: a boolean argument sets the flag, while a String argument sets the
     * address.
     */
    public void setUrl(boolean isUrl) {
        this.isUrl = isUrl;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
