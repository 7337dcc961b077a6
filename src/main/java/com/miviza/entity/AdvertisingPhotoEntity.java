/*
 * Holds a list of advertising entries. Each entry carries an image URL, contents, a show type and
 * a target URL, all kept as strings.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取广告图片UrL (NetService.getAdvertisingPhoto)
 */
public class AdvertisingPhotoEntity {
    private List<NewsListBean> newsList;

    /**
     * Returns null rather than an empty list when no list has been set, so callers must check
     * before iterating.
     */
    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    public static class NewsListBean {
        private String adUrl;
        private String contents;
        private String showType;
        private String toUrl;

        /**
         * Each entry getter maps null or empty to "", so an entry with no adUrl yields "" instead
         * of null.
         */
        public String getAdUrl() {
            return TextUtils.isEmpty(adUrl) ? "" : adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public String getContents() {
            return TextUtils.isEmpty(contents) ? "" : contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getShowType() {
            return TextUtils.isEmpty(showType) ? "" : showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getToUrl() {
            return TextUtils.isEmpty(toUrl) ? "" : toUrl;
        }

        public void setToUrl(String toUrl) {
            this.toUrl = toUrl;
        }
    }
}
