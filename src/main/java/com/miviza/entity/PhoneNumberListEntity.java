/*
 * Models a paged list of phone numbers. The outer wrapper holds one PhoneNumberInfoBean, which
 * carries paging values as text and a list of PhoneNumberListBean items. Each item may hold a
 * YytExcreditConfigBean. String getters throughout turn null or empty values into an empty string,
 * and the list getter turns a null list into an empty one, so callers can go from info to list to
 * item fields without null checks. The wrapper's own getter and the config getter return their
 * objects as stored and can be null.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhoneNumberListEntity {

    private PhoneNumberInfoBean phoneNumberInfo;

    /**
     * Returns the stored bean unchanged, so it is null until setPhoneNumberInfo runs or a value is
     * filled in. Callers must check it before reading paging or list data.
     */
    public PhoneNumberInfoBean getPhoneNumberInfo() {
        return phoneNumberInfo;
    }

    public void setPhoneNumberInfo(PhoneNumberInfoBean phoneNumberInfo) {
        this.phoneNumberInfo = phoneNumberInfo;
    }

    /**
     * Page-level result: four paging values kept as strings, plus the items of the current page.
     * The numbers stay as text, so a caller that needs arithmetic must parse them and handle the
     * empty string returned when a value is absent.
     */
    public static class PhoneNumberInfoBean {

        private String totalRow;
        private String totalPage;
        private String recordTotal;
        private String currentPage;
        private List<PhoneNumberListBean> phoneNumberList;

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so a null totalRow
         * comes back as "". A value such as " " is not empty and is returned as is. Every other
         * String getter in this file follows the same rule.
         */
        public String getTotalRow() {
            return TextUtils.isEmpty(totalRow)?"":totalRow;
        }

        public void setTotalRow(String totalRow) {
            this.totalRow = totalRow;
        }

        public String getTotalPage() {
            return TextUtils.isEmpty(totalPage)?"":totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getRecordTotal() {
            return TextUtils.isEmpty(recordTotal)?"":recordTotal;
        }

        public void setRecordTotal(String recordTotal) {
            this.recordTotal = recordTotal;
        }

        /**
         * Current page number as text, or "" when absent. Nothing in this class checks it against
         * totalPage or recordTotal.
         */
        public String getCurrentPage() {
            return TextUtils.isEmpty(currentPage)?"":currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * A null list yields a new empty ArrayList on each call without storing it. Items added to
         * that returned list are lost, and two calls return different objects, so call
         * setPhoneNumberList to keep items. When the field is set, the stored list itself is
         * returned, so changes made to it do change this bean.
         */
        public List<PhoneNumberListBean> getPhoneNumberList() {
            return phoneNumberList==null?new ArrayList<>():phoneNumberList;
        }

        public void setPhoneNumberList(List<PhoneNumberListBean> phoneNumberList) {
            this.phoneNumberList = phoneNumberList;
        }

        /**
         * One number in the page. It implements Serializable, as does its nested config type, so
         * an item can be written with Java serialization together with its config. Besides its
         * string values it holds the select and isNeedPhotoICCID flags and the int holdTime, which
         * read false, false and 0 until set.
         */
        public static class PhoneNumberListBean implements Serializable {

            private String baseType;
            private String cityNumber;
            private String cityname;
            private String createDate;
            private String deptname;
            private String excreditValue;
            private String gradeId;
            private String phoneNumber;
            private String price;
            private String state;
            private String srState;
            private YytExcreditConfigBean yytExcreditConfig;
            //扩展字段
            private String prepay;
            private String preDuration;
            private String endDuration;
            private String usedDuration;
            private String provinceNumber;
            private String provincename;
            private String segment;
            private String employeeId;
            private String prepare;
            private boolean select;
            /**
             * The field name already starts with is, so its accessors are isNeedPhotoICCID and
             * setNeedPhotoICCID. The setter assigns the field without this because the parameter
             * name differs from the field name.
             */
            private boolean isNeedPhotoICCID;
            private String storeId;
            private String minConsume;
            private String rule;
            private String generationType;
            /**
             * A primitive int, so an absent value reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private int holdTime;//占有时间
            private String preType;

            public String getPreType() {
                return TextUtils.isEmpty(preType) ? "" : preType;
            }

            public void setPreType(String preType) {
                this.preType = preType;
            }

            public int getHoldTime() {
                return holdTime;
            }

            public void setHoldTime(int holdTime) {
                this.holdTime = holdTime;
            }

            public String getGenerationType() {
                return TextUtils.isEmpty(generationType) ? "" : generationType;
            }

            public void setGenerationType(String generationType) {
                this.generationType = generationType;
            }

            public String getRule() {
                return TextUtils.isEmpty(rule) ? "" : rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getMinConsume() {
                return TextUtils.isEmpty(minConsume) ? "" : minConsume;
            }

            public void setMinConsume(String minConsume) {
                this.minConsume = minConsume;
            }

            public boolean isNeedPhotoICCID() {
                return isNeedPhotoICCID;
            }

            public void setNeedPhotoICCID(boolean needPhotoICCID) {
                isNeedPhotoICCID = needPhotoICCID;
            }

            public String getStoreId() {
                return TextUtils.isEmpty(storeId) ? "" : storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getMinconsumetime() {
                return TextUtils.isEmpty(minconsumetime) ? "" : minconsumetime;
            }

            public void setMinconsumetime(String minconsumetime) {
                this.minconsumetime = minconsumetime;
            }

            /**
             * Declared between accessors rather than with the other fields. Field order in the
             * class body does not change how getMinconsumetime and setMinconsumetime reach it.
             */
            private String minconsumetime;

            public String getEmployeeId() {
                return TextUtils.isEmpty(employeeId) ? "" : employeeId;
            }

            public void setEmployeeId(String employeeId) {
                this.employeeId = employeeId;
            }

            public String getSrState() {
                return TextUtils.isEmpty(srState) ? "" : srState;
            }

            public void setSrState(String srState) {
                this.srState = srState;
            }

            public String getPrepare() {
                return TextUtils.isEmpty(prepare) ? "" : prepare;
            }

            public void setPrepare(String prepare) {
                this.prepare = prepare;
            }

            public String getGradeId() {
                return TextUtils.isEmpty(gradeId) ? "" : gradeId;
            }

            public void setGradeId(String gradeId) {
                this.gradeId = gradeId;
            }

            public String getCityNumber() {
                return TextUtils.isEmpty(cityNumber) ? "" : cityNumber;
            }

            public void setCityNumber(String cityNumber) {
                this.cityNumber = cityNumber;
            }

            public String getCityname() {
                return TextUtils.isEmpty(cityname) ? "" : cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public String getBaseType() {
                return TextUtils.isEmpty(baseType) ? "" : baseType;
            }

            public void setBaseType(String baseType) {
                this.baseType = baseType;
            }

            /**
             * Also returns an empty string for an absent number, so a check for a missing number
             * must test the result with isEmpty rather than compare it with null.
             */
            public String getPhoneNumber() {
                return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getProvincename() {
                return TextUtils.isEmpty(provincename) ? "" : provincename;
            }

            public void setProvincename(String provincename) {
                this.provincename = provincename;
            }

            /**
             * Price stays text. For arithmetic, parse it and handle the "" returned when it is
             * absent, because Integer.parseInt and Double.parseDouble both throw
             * NumberFormatException on "".
             */
            public String getPrice() {
                return TextUtils.isEmpty(price) ? "" : price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSegment() {
                return TextUtils.isEmpty(segment) ? "" : segment;
            }

            public void setSegment(String segment) {
                this.segment = segment;
            }

            public String getProvinceNumber() {
                return TextUtils.isEmpty(provinceNumber) ? "" : provinceNumber;
            }

            public void setProvinceNumber(String provinceNumber) {
                this.provinceNumber = provinceNumber;
            }

            public String getState() {
                return TextUtils.isEmpty(state) ? "" : state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getCreateDate() {
                return TextUtils.isEmpty(createDate) ? "" : createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * Text form kept on the item. The config bean holds a separate int excreditValue, and
             * neither getter reads the other.
             */
            public String getExcreditValue() {
                return TextUtils.isEmpty(excreditValue) ? "" : excreditValue;
            }

            public void setExcreditValue(String excreditValue) {
                this.excreditValue = excreditValue;
            }


            public String getDeptname() {
                return TextUtils.isEmpty(deptname) ? "" : deptname;
            }

            public void setDeptname(String deptname) {
                this.deptname = deptname;
            }

            /**
             * Independent of the config's long prepay. Setting one does not update the other, so
             * the two can disagree.
             */
            public String getPrepay() {
                return TextUtils.isEmpty(prepay) ? "" : prepay;
            }

            public void setPrepay(String prepay) {
                this.prepay = prepay;
            }

            public String getPreDuration() {
                return TextUtils.isEmpty(preDuration) ? "" : preDuration;
            }

            public void setPreDuration(String preDuration) {
                this.preDuration = preDuration;
            }

            public String getUsedDuration() {
                return TextUtils.isEmpty(usedDuration) ? "" : usedDuration;
            }

            public void setUsedDuration(String usedDuration) {
                this.usedDuration = usedDuration;
            }

            public String getEndDuration() {
                return TextUtils.isEmpty(endDuration) ? "" : endDuration;
            }

            public void setEndDuration(String endDuration) {
                this.endDuration = endDuration;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Returned as stored with no fallback, so it is null when no config was set. Callers
             * must check it before reading fees.
             */
            public YytExcreditConfigBean getYytExcreditConfig() {
                return yytExcreditConfig;
            }

            public void setYytExcreditConfig(YytExcreditConfigBean yytExcreditConfig) {
                this.yytExcreditConfig = yytExcreditConfig;
            }

            /**
             * Fee and credit config for one number. Most values are long or int primitives, so any
             * value never set reads as 0. Only phoneNumber, state and phoneNumberLevels are
             * strings, and these come back as "" when null or empty.
             */
            public static class YytExcreditConfigBean implements Serializable {

                /**
                 * prepay : 0
                 * lowFee : 0
                 * excreditId : 0
                 * phoneNumber : string
                 * ttyUserId : 0
                 * createTime : 0
                 * preDuration : 0
                 * state : string
                 * excreditValue : 0
                 * sellFee : 0
                 */

                private long prepay;
                /**
                 * lowFee, sellFee, excreditValue, preFee and cvPreFee are ints, limited to int
                 * range and 0 when absent. prepay, excreditId, ttyUserId, createTime and
                 * preDuration are longs.
                 */
                private int lowFee;
                private long excreditId;
                private String phoneNumber;
                private long ttyUserId;
                private long createTime;
                private long preDuration;
                private String state;
                private int excreditValue;
                private int sellFee;

                /**
                 * Both fees are read and written only through plain getters and setters. No method
                 * in this class combines them or derives one from the other.
                 */
                private int preFee;//预存费用
                private int cvPreFee;//超期转圈预存费用
                private String phoneNumberLevels;

                public String getPhoneNumberLevels() {
                    return TextUtils.isEmpty(phoneNumberLevels) ? "" : phoneNumberLevels;
                }

                public void setPhoneNumberLevels(String phoneNumberLevels) {
                    this.phoneNumberLevels = phoneNumberLevels;
                }

                public int getLowFee() {
                    return lowFee;
                }

                public void setLowFee(int lowFee) {
                    this.lowFee = lowFee;
                }

                public long getPrepay() {
                    return prepay;
                }

                public void setPrepay(long prepay) {
                    this.prepay = prepay;
                }

                public long getExcreditId() {
                    return excreditId;
                }

                public void setExcreditId(long excreditId) {
                    this.excreditId = excreditId;
                }

                public String getPhoneNumber() {
                    return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
                }

                public void setPhoneNumber(String phoneNumber) {
                    this.phoneNumber = phoneNumber;
                }

                public long getTtyUserId() {
                    return ttyUserId;
                }

                public void setTtyUserId(long ttyUserId) {
                    this.ttyUserId = ttyUserId;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                /**
                 * A long here, while PhoneNumberListBean keeps its own preDuration as a String.
                 * The two values are not linked.
                 */
                public long getPreDuration() {
                    return preDuration;
                }

                public void setPreDuration(long preDuration) {
                    this.preDuration = preDuration;
                }

                public int getPreFee() {
                    return preFee;
                }

                public void setPreFee(int preFee) {
                    this.preFee = preFee;
                }

                public int getCvPreFee() {
                    return cvPreFee;
                }

                public void setCvPreFee(int cvPreFee) {
                    this.cvPreFee = cvPreFee;
                }

                public String getState() {
                    return TextUtils.isEmpty(state) ? "" : state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public int getExcreditValue() {
                    return excreditValue;
                }

                public void setExcreditValue(int excreditValue) {
                    this.excreditValue = excreditValue;
                }

                public int getSellFee() {
                    return sellFee;
                }

                public void setSellFee(int sellFee) {
                    this.sellFee = sellFee;
                }
            }
        }
    }
}
