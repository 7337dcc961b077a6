/*
 * Carries the welcome-image response as a list of entries, each pairing an image URL (adUrl) with
 * a link target (toUrl). Only the nested getters turn null into an empty string; getNewsList
 * returns null when the list was never set, so callers must check it before looping.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取欢迎图片UrL (NetService.getWelcomePhoto)
 */
public class WelcomePhotoEntity {
    private List<NewsListBean> newsList;

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    public static class NewsListBean {
        private String toUrl;
        private String adUrl;

        public String getToUrl() {
            return TextUtils.isEmpty(toUrl) ? "" : toUrl;
        }

        public void setToUrl(String toUrl) {
            this.toUrl = toUrl;
        }

        public String getAdUrl() {
            return TextUtils.isEmpty(adUrl) ? "" : adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }
    }
}
