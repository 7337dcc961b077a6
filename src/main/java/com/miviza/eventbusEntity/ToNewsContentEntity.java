/*
 * Pairs a title with a news id, taking the title first in the constructor. Each getter returns ""
 * for a null or empty value, so an absent id reads as an empty string rather than null.
 */
package com.miviza.eventbusEntity;

import android.text.TextUtils;

/**
 * Sticky event for NewsContentActivity: the news title and id.
 */
public class ToNewsContentEntity {
    private String title;
    private String newsId;

    public ToNewsContentEntity(String title, String newsId) {
        this.title = title;
        this.newsId = newsId;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNewsId() {
        return TextUtils.isEmpty(newsId) ? "" : newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
