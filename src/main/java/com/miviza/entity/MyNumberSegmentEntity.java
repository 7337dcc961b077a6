/*
 * Wraps one page of phone-number segment rows held under deptSegmentInfo. The inner bean keeps the
 * paging counters and the row list, and its list getter substitutes an empty list for null. Each
 * row stores every value as text, and its getters replace null or empty text: count and money
 * fields become "0", name and id fields become "". The two money getters pass non-empty text
 * through StringUtils.double2String before returning it.
 */
package com.miviza.entity;

import android.text.TextUtils;

import com.miviza.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyNumberSegmentEntity {

    /**
     * May be null, because unlike the list inside it this getter has no fallback.
     */
    private DeptSegmentInfoBean deptSegmentInfo;

    public DeptSegmentInfoBean getDeptSegmentInfo() {
        return deptSegmentInfo;
    }

    public void setDeptSegmentInfo(DeptSegmentInfoBean deptSegmentInfo) {
        this.deptSegmentInfo = deptSegmentInfo;
    }

    public static class DeptSegmentInfoBean {

        private int currentPage;
        private int recordTotal;
        private int totalPage;
        private int totalRow;
        private List<DeptSegmentListBean> deptSegmentList;

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Returns a fresh ArrayList when the field is null, so loops are safe. Items added to that
         * list are not stored back into this bean, so call setDeptSegmentList to keep them.
         */
        public List<DeptSegmentListBean> getDeptSegmentList() {
            return deptSegmentList == null ? new ArrayList<>():deptSegmentList ;
        }

        public void setDeptSegmentList(List<DeptSegmentListBean> deptSegmentList) {
            this.deptSegmentList = deptSegmentList;
        }

        public static class DeptSegmentListBean {

            /**
             * Counts and amounts are kept as strings, so any arithmetic needs parsing by the
             * caller.
             */
            private String aliveCount;
            private String cityName;
            private String deptYytId;
            private String innetCount;
            private String phoneSegmentCount;
            private String realAmount;
            private String segment;
            private String totalPrice;
            private String provinceName;

            /**
             * Null or "" returns "0" directly without calling double2String; any other text,
             * numeric or not, goes through StringUtils.double2String.
             */
            public String getRealAmount() {
                return TextUtils.isEmpty(realAmount)?"0":StringUtils.double2String(realAmount);
            }

            public void setRealAmount(String realAmount) {
                this.realAmount = realAmount;
            }

            /**
             * Null or "" becomes "0", so a count shows as zero rather than blank; other text is
             * returned untouched, with none of the formatting the amount getters apply.
             */
            public String getInnetCount() {
                return TextUtils.isEmpty(innetCount)?"0":innetCount;
            }

            public void setInnetCount(String innetCount) {
                this.innetCount = innetCount;
            }

            /**
             * Name and id fields fall back to "" rather than "0".
             */
            public String getCityName() {
                return TextUtils.isEmpty(cityName)?"":cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            /**
             * Same rule as getRealAmount: null gives "0", while a non-empty value comes back in
             * whatever form double2String returns.
             */
            public String getTotalPrice() {
                return TextUtils.isEmpty(totalPrice)?"0":StringUtils.double2String(totalPrice);
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getDeptYytId() {
                return TextUtils.isEmpty(deptYytId)?"":deptYytId;
            }

            public void setDeptYytId(String deptYytId) {
                this.deptYytId = deptYytId;
            }

            public String getSegment() {
                return TextUtils.isEmpty(segment)?"":segment;
            }

            public void setSegment(String segment) {
                this.segment = segment;
            }

            public String getPhoneSegmentCount() {
                return TextUtils.isEmpty(phoneSegmentCount) ? "0":phoneSegmentCount;
            }

            public void setPhoneSegmentCount(String phoneSegmentCount) {
                this.phoneSegmentCount = phoneSegmentCount;
            }

            public String getAliveCount() {
                return TextUtils.isEmpty(aliveCount) ? "0":aliveCount;
            }

            public void setAliveCount(String aliveCount) {
                this.aliveCount = aliveCount;
            }

            public String getProvinceName() {
                return TextUtils.isEmpty(provinceName)?"":provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }
        }
    }
}
