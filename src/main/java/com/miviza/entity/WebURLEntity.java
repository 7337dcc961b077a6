/*
 * Carries a list of news entries, each with rname, showType, toUrl and contents as strings.
 * getNewsList hands back the stored list, which may be null. Each entry getter returns "" when its
 * field is null or empty.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取webview 连接 (NetService.getWebURL)
 */
public class WebURLEntity {
    private List<NewsListBean> newsList;

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    public static class NewsListBean {
        private String rname;
        /**
         * Held as free text and not checked against any set of values here. A missing type reads
         * as "", the same as an empty one.
         */
        private String showType;
        private String toUrl;
        private String contents;

        public String getRname() {
            return TextUtils.isEmpty(rname) ? "" : rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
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

        public String getContents() {
            return TextUtils.isEmpty(contents) ? "" : contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }
    }
}
