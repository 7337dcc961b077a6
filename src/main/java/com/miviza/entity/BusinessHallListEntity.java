/*
 * Carries a list of departments two levels down, under departmentInfo and then departmentInfoList.
 * Each department has an id, a name and a selection flag. The string getters turn null or empty
 * into "", but neither wrapper guards against a missing level.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

public class BusinessHallListEntity {
    private DepartmentInfoBean departmentInfo;

    public DepartmentInfoBean getDepartmentInfo() {
        // Null when no department block was set, so reach the list only after checking this.
        return departmentInfo;
    }

    public void setDepartmentInfo(DepartmentInfoBean departmentInfo) {
        this.departmentInfo = departmentInfo;
    }

    public static class DepartmentInfoBean {
        private List<DepartmentInfoListBean> departmentInfoList;

        public List<DepartmentInfoListBean> getDepartmentInfoList() {
            return departmentInfoList;
        }

        public void setDepartmentInfoList(List<DepartmentInfoListBean> departmentInfoList) {
            this.departmentInfoList = departmentInfoList;
        }

        public static class DepartmentInfoListBean {
            private String id;
            private String name;
            /**
             * False by default and changed only through setSelect, apart from id and name.
             */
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
}
