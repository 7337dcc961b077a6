/*
 * Carries a list of cities. Each city has a name, a preChar, and province and city codes, all
 * strings whose getters return "" in place of null or empty values. The outer getList makes no
 * such substitution and may return null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取搜索选号证城市列表 (NetService.getSearchSelectCityData, searchSelectCityData)
 */
public class SelectCityEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        /**
         * Nothing here checks the length or case of this value. A null value comes back as "", the
         * same as an empty one.
         */
        private String preChar;
        private String provinceCode;
        private String cityCode;

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPreChar() {
            return TextUtils.isEmpty(preChar) ? "" : preChar;
        }

        public void setPreChar(String preChar) {
            this.preChar = preChar;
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
