/*
 * Holds a list of messages, each pairing a userName with a newsContent. Both getters return "" for
 * null or empty text. Its item uses different field names from the item in MessageCenterEntity, so
 * the two are not interchangeable.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

public class MessageEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String newsContent;
        private String userName;

        public String getNewsContent() {
            return TextUtils.isEmpty(newsContent) ? "" : newsContent;
        }

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
