/*
 * Carries a list of sites. Each site has an id and a name whose getters return "" in place of null
 * or empty, plus a select flag that is false until setSelect changes it. getList returns the list
 * as stored, which is null if it was never set.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取注册选择网点连接 (NetService.getRegisterSelectSiteData)
 */
public class RegisterSelectSiteEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private boolean select;

        public String getId() {
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
