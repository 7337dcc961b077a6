/*
 * Holds a list of cities, each with a name plus a provinceCode and a cityCode. The codes are kept
 * as strings, so leading zeros survive. All three getters map null or empty to "".
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取热门城市 (NetService.getSearchHotCityData)
 */
public class HotCityEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        // Returned as stored; it is null when no list was set, so check it before iterating.
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private String provinceCode;
        private String cityCode;

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvinceCode() {
            return TextUtils.isEmpty(provinceCode) ? "" : provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityCode() {
            return TextUtils.isEmpty(cityCode) ? "" : cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }
}
