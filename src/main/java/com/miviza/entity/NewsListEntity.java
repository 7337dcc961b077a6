/*
 * Holds one page of news items and the page count. Each item implements the adapter library's
 * MultiItemEntity, so a multi-type adapter calls its getItemType to choose the row layout. Text
 * getters return "" for null or empty values. The list is returned as stored and can be null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 是否显示按钮 (NetService.getNewsList)
 */
public class NewsListEntity {
    private List<NewsListBean> newsList;
    /**
     * Defaults to 0 when never set.
     */
    private int totalPage;

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One news item. Its item type picks the list layout: 1 text only, 2 item_news_image2, 3
     * item_news_image1. A reply without itemType shows text only when there is no adUrl, and the
     * single-image layout otherwise.
     */
    public static class NewsListBean implements MultiItemEntity {
        /**
         * This class has no setter for itemType, and 0, the default, counts as unset.
         */
        private int itemType;
        private String adUrl;
        private String putMark;
        private String rname;
        private String id;

        public String getAdUrl() {
            return TextUtils.isEmpty(adUrl) ? "" : adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public String getPutMark() {
            return TextUtils.isEmpty(putMark) ? "" : putMark;
        }

        public void setPutMark(String putMark) {
            this.putMark = putMark;
        }

        public String getRname() {
            return TextUtils.isEmpty(rname) ? "" : rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        public String getId() {
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public int getItemType() {
            // Any non-zero value, such as 2, is returned unchanged, so a given type overrides the
            // adUrl check.
            if (itemType != 0) {
                return itemType;
            }
            // Reads the field directly. isEmpty treats null and "" alike, so a null adUrl gives 1
            // and an adUrl of "x.png" gives 3.
            return TextUtils.isEmpty(adUrl) ? 1 : 3;
        }
    }
}
