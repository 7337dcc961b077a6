/*
 * Models a paged SIM-card search result: four int paging counters and a list of SimListBean rows,
 * filled by Gson from JSON. The list is read from the "simList" key, or from "writecardList" when
 * a response uses that name, so both shapes land in the same field. getSimList never returns null,
 * and every String getter on a row maps null or empty to "". Rows are Serializable so a whole row
 * can be passed between components.
 */
package com.miviza.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ICCIDSearchEntity {

    /**
     * The paging counters read 0 when the JSON leaves them out, so 0 cannot be told apart from a
     * missing value.
     */
    private int totalRow;
    private int totalPage;
    private int recordTotal;
    private int currentPage;
    /**
     * Gson accepts either key for this field. If one JSON object holds both keys, the value
     * processed last wins.
     */
    @SerializedName(value = "simList", alternate = {"writecardList"})
    private List<SimListBean> simList;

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
     * Returns a fresh empty list when the field is null. Adding items to that returned list stores
     * nothing in this object; only setSimList or Gson fills the field.
     */
    public List<SimListBean> getSimList() {
        return simList == null ? new ArrayList<SimListBean>() : simList;
    }

    public void setSimList(List<SimListBean> simList) {
        this.simList = simList;
    }

    /**
     * One SIM row. Every field is a String or a boolean, which keeps Java serialization working. A
     * field of a type that is not Serializable would make serializing a row fail.
     */
    public static class SimListBean implements Serializable {

        /**
         * Separate from iccid below; each field is filled from its own JSON key.
         */
        private String iccserial;//ICCID
        /**
         * Unlike the String fields, this flag has no empty-to-"" mapping. When the JSON leaves it
         * out, it stays false.
         */
        private boolean select;
        private String cityNumber;
        private String generationType;
        /**
         * The PIN and PUK values are kept as strings, so a value such as 0123 keeps its leading
         * zero.
         */
        private String puk;
        private String pin2;
        private String employeeId;
        private String remark;
        private String iccid;
        private String pin;
        private String puk2;
        private String provinceNumber;
        /**
         * An absent state reads back as "" through getState, so a check against a specific state
         * code treats it as no match.
         */
        private String state;
        private String createDate;
        private String imsi;//IMSI码
        /**
         * Kept as the raw string from the JSON; it is not parsed into a date here.
         */
        private String updateDate;//更新时间
        private String storeId;//入库网点供货商
        private String segment;//网段
        private String gImsi;//2G_IMSI
        private String lteImsi;//4G_IMSI
        private String baseType;//卡类型

        /**
         * Every String getter in this bean returns "" for null or empty, so callers can compare or
         * concatenate without null checks. For example, a row whose JSON lacks iccserial reads
         * back as "".
         */
        public String getIccserial() {
            return TextUtils.isEmpty(iccserial) ? "" : iccserial;
        }

        public void setIccserial(String iccserial) {
            this.iccserial = iccserial;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getUpdateDate() {
            return TextUtils.isEmpty(updateDate) ? "" : updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getCityNumber() {
            return TextUtils.isEmpty(cityNumber) ? "" : cityNumber;
        }

        public void setCityNumber(String cityNumber) {
            this.cityNumber = cityNumber;
        }

        public String getGenerationType() {
            return TextUtils.isEmpty(generationType) ? "" : generationType;
        }

        public void setGenerationType(String generationType) {
            this.generationType = generationType;
        }

        public String getPuk() {
            return TextUtils.isEmpty(puk) ? "" : puk;
        }

        public void setPuk(String puk) {
            this.puk = puk;
        }

        public String getPin2() {
            return TextUtils.isEmpty(pin2) ? "" : pin2;
        }

        public void setPin2(String pin2) {
            this.pin2 = pin2;
        }

        public String getEmployeeId() {
            return TextUtils.isEmpty(employeeId) ? "" : employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getRemark() {
            return TextUtils.isEmpty(remark) ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getImsi() {
            return TextUtils.isEmpty(imsi) ? "" : imsi;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public String getStoreId() {
            return TextUtils.isEmpty(storeId) ? "" : storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getBaseType() {
            return TextUtils.isEmpty(baseType) ? "" : baseType;
        }

        public void setBaseType(String baseType) {
            this.baseType = baseType;
        }

        /**
         * The getter and setter names follow the field gImsi as written, keeping the lowercase g.
         */
        public String getgImsi() {
            return TextUtils.isEmpty(gImsi) ? "" : gImsi;
        }

        public void setgImsi(String gImsi) {
            this.gImsi = gImsi;
        }

        public String getIccid() {
            return TextUtils.isEmpty(iccid) ? "" : iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getLteImsi() {
            return TextUtils.isEmpty(lteImsi) ? "" : lteImsi;
        }

        public void setLteImsi(String lteImsi) {
            this.lteImsi = lteImsi;
        }

        public String getPin() {
            return TextUtils.isEmpty(pin) ? "" : pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public String getSegment() {
            return TextUtils.isEmpty(segment) ? "" : segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public String getPuk2() {
            return TextUtils.isEmpty(puk2) ? "" : puk2;
        }

        public void setPuk2(String puk2) {
            this.puk2 = puk2;
        }

        public String getProvinceNumber() {
            return TextUtils.isEmpty(provinceNumber) ? "" : provinceNumber;
        }

        public void setProvinceNumber(String provinceNumber) {
            this.provinceNumber = provinceNumber;
        }

        /**
         * Returns "" for a missing state; test with equals against a code, not against null.
         */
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
    }
}
