/*
 * Holds the three strings of a share message; each getter replaces null or empty with "", so a
 * caller tests for emptiness, not null.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class OpenCardShareEntity {

    private String contents;
    private String shareUrl;
    private String title;

    public String getContents() {
        return TextUtils.isEmpty(contents) ? "" : contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    /**
     * An absent link comes back as "", which is not a usable URL.
     */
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
