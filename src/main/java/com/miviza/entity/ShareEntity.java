/*
 * Holds the text content, link and title used for sharing. Each getter returns "" instead of null
 * or an empty value, so callers can pass results on without null checks.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 *分享
 */
public class ShareEntity {

    private String contents;
    private String shareUrl;
    private String title;

    public String getContents() {
        // null and "" both become "", and any other value is returned unchanged.
        return TextUtils.isEmpty(contents) ? "" : contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getShareUrl() {
        return TextUtils.isEmpty(shareUrl) ? "" : shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
