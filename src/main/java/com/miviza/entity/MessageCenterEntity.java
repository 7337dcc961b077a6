/*
 * Holds a list of news items, each an rname with its contents text. The string getters return ""
 * for null or empty values. The list is returned as stored and can be null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取消息列表数据 (NetService.getMessageCenterDate)
 */
public class MessageCenterEntity {
    private List<NewsListBean> newsList;

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    public static class NewsListBean {
        /**
         * Raw text; nothing is stripped or parsed here.
         */
        private String contents;
        private String rname;

        public String getContents() {
            return TextUtils.isEmpty(contents) ? "" : contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getRname() {
            return TextUtils.isEmpty(rname) ? "" : rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }
    }
}
