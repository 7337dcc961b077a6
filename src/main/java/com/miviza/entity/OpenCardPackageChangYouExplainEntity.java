package com.miviza.entity;

import android.text.TextUtils;

/**
 * One explanation row of a 畅由 contract term: a title and its content.
 */
public class OpenCardPackageChangYouExplainEntity {
    private String title;
    private String content;

    public OpenCardPackageChangYouExplainEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }
}
