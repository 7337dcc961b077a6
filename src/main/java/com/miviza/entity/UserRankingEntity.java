/*
 * Holds a countMonth string and a list of ranking rows, each with a city, province, user name and
 * regNum as strings. Every string getter returns "" for a null or empty value, while getList
 * returns the list as stored and may be null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

public class UserRankingEntity {
    private String countMonth;
    private List<ListBean> list;

    public String getCountMonth() {
        return TextUtils.isEmpty(countMonth) ? "" : countMonth;
    }

    public void setCountMonth(String countMonth) {
        this.countMonth = countMonth;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String cityName;
        private String provinceName;
        /**
         * A string rather than a number, so sorting rows by it compares text, and "9" sorts after
         * "10". A numeric order needs parsing, and the "" returned for a missing value does not
         * parse as an integer.
         */
        private String regNum;
        private String userName;

        public String getCityName() {
            return TextUtils.isEmpty(cityName) ? "" : cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getProvinceName() {
            return TextUtils.isEmpty(provinceName) ? "" : provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getRegNum() {
            return TextUtils.isEmpty(regNum) ? "" : regNum;
        }

        public void setRegNum(String regNum) {
            this.regNum = regNum;
        }

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
