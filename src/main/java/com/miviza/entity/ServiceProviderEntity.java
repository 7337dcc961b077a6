/*
 * Models a two-level wrapper: writecardInfo holds departMentInfoList, and each entry pairs an id
 * with a name. The wrapper getter and the list getter return what is stored, which may be null. A
 * reader therefore goes through writecardInfo and then the list, checking each for null before
 * use.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取收益 (NetService.getServiceProvider)
 */
public class ServiceProviderEntity {
    private WritecardInfoBean writecardInfo;

    public WritecardInfoBean getWritecardInfo() {
        return writecardInfo;
    }

    public void setWritecardInfo(WritecardInfoBean writecardInfo) {
        this.writecardInfo = writecardInfo;
    }

    public static class WritecardInfoBean {
        private List<DepartMentInfoListBean> departMentInfoList;

        public List<DepartMentInfoListBean> getDepartMentInfoList() {
            return departMentInfoList;
        }

        public void setDepartMentInfoList(List<DepartMentInfoListBean> departMentInfoList) {
            this.departMentInfoList = departMentInfoList;
        }

        /**
         * Both getters return "" when the field is null or empty. An entry with no id therefore
         * reads the same as one with an empty id.
         */
        public static class DepartMentInfoListBean {
            private String id;
            private String name;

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
        }
    }
}
