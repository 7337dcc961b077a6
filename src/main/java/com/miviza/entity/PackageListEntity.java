/*
 * Mirrors a nested JSON answer for a list of offers: the outer object holds one paging block, the
 * block holds a list of offers, and each offer holds its own list of remark entries. Every string
 * getter in the nested classes maps null or empty to a default, mostly "" but "0" for the
 * contractMonth fields. Both list getters return an empty list for null, so callers can loop
 * without checks. The outer getter is the exception and can return null. Each offer also carries a
 * selection flag that no other field affects.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PackageListEntity {

    /**
     * Returned as stored by its getter with no fallback, so it is null when the JSON has no
     * prodOfferInfo key; check it before calling the nested getters.
     */
    private ProdOfferInfoBean prodOfferInfo;


    public ProdOfferInfoBean getProdOfferInfo() {
        return prodOfferInfo;
    }

    public void setProdOfferInfo(ProdOfferInfoBean prodOfferInfo) {
        this.prodOfferInfo = prodOfferInfo;
    }

    /**
     * Paging values arrive as strings, so a caller that needs numbers must parse them. An absent
     * one returns "", on which Integer.parseInt throws NumberFormatException, whereas "3" parses
     * to 3.
     */
    public static class ProdOfferInfoBean {

        private String totalRow;
        private String totalPage;
        private String recordTotal;
        private String currentPage;
        private List<ProdOfferListBean> prodOfferList;

        /**
         * Like all string getters here, "" stands for both a missing key and an empty value, so
         * the two cannot be told apart after reading.
         */
        public String getTotalRow() {
            return TextUtils.isEmpty(totalRow) ? "" : totalRow;
        }

        public void setTotalRow(String totalRow) {
            this.totalRow = totalRow;
        }

        public String getTotalPage() {
            return TextUtils.isEmpty(totalPage) ? "" : totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getRecordTotal() {
            return TextUtils.isEmpty(recordTotal) ? "" : recordTotal;
        }

        public void setRecordTotal(String recordTotal) {
            this.recordTotal = recordTotal;
        }

        public String getCurrentPage() {
            return TextUtils.isEmpty(currentPage) ? "" : currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public List<ProdOfferListBean> getProdOfferList() {
            // For a null list a new empty ArrayList is made on each call and not kept, so items
            // added to it are lost. A non-null list is returned as the same instance, and changes
            // to it show up here.
            return prodOfferList == null ? new ArrayList<>() : prodOfferList;
        }

        public void setProdOfferList(List<ProdOfferListBean> prodOfferList) {
            this.prodOfferList = prodOfferList;
        }

        /**
         * One offer: descriptive strings, high-consumption fields, three parallel groups of
         * contract terms and a list of remark entries, plus the selection flag.
         */
        public static class ProdOfferListBean {

            private String id;
            private String prodOfferName;
            private String baseType;
            private String effDate;
            private String expDate;
            private String offerTypeId;
            private String payType;
            private String prodOfferRemark;
            private String offerAmount;
            private String createDate;
            private String state;
            private String generationType;
            private String gradeId;
            private String freeOfferFlag;
            // 是否选中
            private boolean isSelect = false;

            // 高消费
            private String isHighConsumption;
            // 高消费提示
            private String highConsumptionTips;
            // 高消费
            private String highConsumptionAmount;
            /**
             * discountType is a plain string; its getter gives "" when absent, so calling equals
             * on the result is null-safe.
             */
            private String discountType;

            private String remarkYears;
            /**
             * Terms come in three parallel groups marked by the suffixes 1, 3 and 5, each with
             * contractMonth, paymentAmount, cycleAmount and discountAmount as strings. remarkYears
             * above stands apart from them.
             */
            private String paymentAmount1;
            private String cycleAmount1;

            private String contractMonth1;
            private String discountAmount1;

            private String contractMonth3;
            private String paymentAmount3;
            private String cycleAmount3;
            private String discountAmount3;

            private String contractMonth5;
            private String paymentAmount5;
            private String cycleAmount5;
            private String discountAmount5;

            /**
             * Remark entries for this offer; null when the JSON omits them, but the getter hides
             * that.
             */
            private List<ProdRemarkListBean> prodRemarkList;

            public String getFreeOfferFlag() {
                // Flags are kept as strings, not booleans, so callers compare the text itself; an
                // absent flag reads as "", which equals no non-empty value.
                return TextUtils.isEmpty(freeOfferFlag) ? "" : freeOfferFlag;
            }

            public void setFreeOfferFlag(String freeOfferFlag) {
                this.freeOfferFlag = freeOfferFlag;
            }

            public String getContractMonth1() {
                // Unlike the other string getters this falls back to "0", so a missing term parses
                // to 0 instead of throwing. For example, null or "" gives "0", while "12" comes
                // back as "12".
                return TextUtils.isEmpty(contractMonth1) ? "0" : contractMonth1;
            }

            public void setContractMonth1(String contractMonth1) {
                this.contractMonth1 = contractMonth1;
            }

            public String getPaymentAmount1() {
                // Amount getters fall back to "" rather than "0", so parsing a missing amount,
                // e.g. Double.parseDouble(""), throws NumberFormatException.
                return TextUtils.isEmpty(paymentAmount1) ? "" : paymentAmount1;
            }

            public void setPaymentAmount1(String paymentAmount1) {
                this.paymentAmount1 = paymentAmount1;
            }

            public String getDiscountAmount1() {
                return TextUtils.isEmpty(discountAmount1) ? "" : discountAmount1;
            }

            public void setDiscountAmount1(String discountAmount1) {
                this.discountAmount1 = discountAmount1;
            }

            public String getCycleAmount1() {
                return TextUtils.isEmpty(cycleAmount1) ? "" : cycleAmount1;
            }

            public void setCycleAmount1(String cycleAmount1) {
                this.cycleAmount1 = cycleAmount1;
            }

            public String getContractMonth3() {
                // Same "0" fallback as getContractMonth1, for the group with suffix 3.
                return TextUtils.isEmpty(contractMonth3) ? "0" : contractMonth3;
            }

            public void setContractMonth3(String contractMonth3) {
                this.contractMonth3 = contractMonth3;
            }

            public String getPaymentAmount3() {
                return TextUtils.isEmpty(paymentAmount3) ? "" : paymentAmount3;
            }

            public void setPaymentAmount3(String paymentAmount3) {
                this.paymentAmount3 = paymentAmount3;
            }

            public String getDiscountAmount3() {
                return TextUtils.isEmpty(discountAmount3) ? "" : discountAmount3;
            }

            public void setDiscountAmount3(String discountAmount3) {
                this.discountAmount3 = discountAmount3;
            }

            public String getCycleAmount3() {
                return TextUtils.isEmpty(cycleAmount3) ? "" : cycleAmount3;
            }

            public void setCycleAmount3(String cycleAmount3) {
                this.cycleAmount3 = cycleAmount3;
            }

            public String getContractMonth5() {
                // Same "0" fallback, for the group with suffix 5.
                return TextUtils.isEmpty(contractMonth5) ? "0" : contractMonth5;
            }

            public void setContractMonth5(String contractMonth5) {
                this.contractMonth5 = contractMonth5;
            }

            public String getPaymentAmount5() {
                return TextUtils.isEmpty(paymentAmount5) ? "" : paymentAmount5;
            }

            public void setPaymentAmount5(String paymentAmount5) {
                this.paymentAmount5 = paymentAmount5;
            }

            public String getDiscountAmount5() {
                return TextUtils.isEmpty(discountAmount5) ? "" : discountAmount5;
            }

            public void setDiscountAmount5(String discountAmount5) {
                this.discountAmount5 = discountAmount5;
            }

            public String getCycleAmount5() {
                return TextUtils.isEmpty(cycleAmount5) ? "" : cycleAmount5;
            }

            public void setCycleAmount5(String cycleAmount5) {
                this.cycleAmount5 = cycleAmount5;
            }

            public String getRemarkYears() {
                return TextUtils.isEmpty(remarkYears) ? "" : remarkYears;
            }

            public void setRemarkYears(String remarkYears) {
                this.remarkYears = remarkYears;
            }

            public String getDiscountType() {
                return TextUtils.isEmpty(discountType) ? "" : discountType;
            }

            public void setDiscountType(String discountType) {
                this.discountType = discountType;
            }

            public String getIsHighConsumption() {
                // Held as text like the other flags. Together with highConsumptionTips and
                // highConsumptionAmount below it forms one group, each reading "" when absent.
                return TextUtils.isEmpty(isHighConsumption) ? "" : isHighConsumption;
            }

            public void setIsHighConsumption(String isHighConsumption) {
                this.isHighConsumption = isHighConsumption;
            }

            public String getHighConsumptionTips() {
                return TextUtils.isEmpty(highConsumptionTips) ? "" : highConsumptionTips;
            }

            public void setHighConsumptionTips(String highConsumptionTips) {
                this.highConsumptionTips = highConsumptionTips;
            }

            public String getHighConsumptionAmount() {
                return TextUtils.isEmpty(highConsumptionAmount) ? "" : highConsumptionAmount;
            }

            public void setHighConsumptionAmount(String highConsumptionAmount) {
                this.highConsumptionAmount = highConsumptionAmount;
            }

            /**
             * Primitive flag, false from its initializer until setSelect or a JSON key isSelect
             * changes it; no other field in this class reads or changes it.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getGradeId() {
                return TextUtils.isEmpty(gradeId) ? "" : gradeId;
            }

            public void setGradeId(String gradeId) {
                this.gradeId = gradeId;
            }

            public String getGenerationType() {
                return TextUtils.isEmpty(generationType) ? "" : generationType;
            }

            public void setGenerationType(String generationType) {
                this.generationType = generationType;
            }

            public String getExpDate() {
                return TextUtils.isEmpty(expDate) ? "" : expDate;
            }

            public void setExpDate(String expDate) {
                this.expDate = expDate;
            }

            public String getProdOfferName() {
                return TextUtils.isEmpty(prodOfferName) ? "" : prodOfferName;
            }

            public void setProdOfferName(String prodOfferName) {
                this.prodOfferName = prodOfferName;
            }

            public String getBaseType() {
                return TextUtils.isEmpty(baseType) ? "" : baseType;
            }

            public void setBaseType(String baseType) {
                this.baseType = baseType;
            }

            public String getEffDate() {
                // Dates are kept as the raw strings from the JSON, with no parsing or format
                // check; "" means absent.
                return TextUtils.isEmpty(effDate) ? "" : effDate;
            }

            public void setEffDate(String effDate) {
                this.effDate = effDate;
            }

            public String getOfferTypeId() {
                return TextUtils.isEmpty(offerTypeId) ? "" : offerTypeId;
            }

            public void setOfferTypeId(String offerTypeId) {
                this.offerTypeId = offerTypeId;
            }

            public String getPayType() {
                return TextUtils.isEmpty(payType) ? "" : payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getProdOfferRemark() {
                return TextUtils.isEmpty(prodOfferRemark) ? "" : prodOfferRemark;
            }

            public void setProdOfferRemark(String prodOfferRemark) {
                this.prodOfferRemark = prodOfferRemark;
            }

            public String getOfferAmount() {
                // offerAmount is text as well; both "" for a missing value and any non-numeric
                // text must be handled before arithmetic.
                return TextUtils.isEmpty(offerAmount) ? "" : offerAmount;
            }

            public void setOfferAmount(String offerAmount) {
                this.offerAmount = offerAmount;
            }

            public String getId() {
                // If ids are used to tell offers apart, every offer without an id reads as the
                // same "".
                return TextUtils.isEmpty(id) ? "" : id;
            }

            public void setId(String id) {
                this.id = id;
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

            public List<ProdRemarkListBean> getProdRemarkList() {
                // Same rule as getProdOfferList: a null list yields a fresh, unkept empty
                // ArrayList.
                return prodRemarkList == null ? new ArrayList<>() : prodRemarkList;
            }

            public void setProdRemarkList(List<ProdRemarkListBean> prodRemarkList) {
                this.prodRemarkList = prodRemarkList;
            }

            /**
             * One remark entry with three strings, each read back as "" when null or empty.
             */
            public static class ProdRemarkListBean {

                private String title;
                private String contents;
                private String mark;

                public String getContents() {
                    return TextUtils.isEmpty(contents) ? "" : contents;
                }

                public void setContents(String contents) {
                    this.contents = contents;
                }

                public String getTitle() {
                    return TextUtils.isEmpty(title) ? "" : title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getMark() {
                    return TextUtils.isEmpty(mark) ? "" : mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }
            }


        }
    }


}
