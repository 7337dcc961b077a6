/*
 * Holds a count and a list of entries. Each entry has a name, a photo URL, and effective and
 * expiration times, all kept as strings.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * This shares its endpoint with getActivityList; only type "A" versus "B" tells the two (NetService.getActivityData)
 */
public class ActivityDataEntity {
    /**
     * count is a primitive, so it reads 0 until setCount is called, and nothing ties it to the
     * size of list.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Unlike the string getters, this returns the field as it is, so the result is null until
     * setList is called and callers must check it.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String effectiveTime;
        private String expirationTime;
        private String name;
        private String photoUrl;

        /**
         * The times stay strings with no parsing, and null or empty comes back as "".
         */
        public String getEffectiveTime() {
            return TextUtils.isEmpty(effectiveTime) ? "" : effectiveTime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public String getExpirationTime() {
            return TextUtils.isEmpty(expirationTime) ? "" : expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhotoUrl() {
            return TextUtils.isEmpty(photoUrl) ? "" : photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
