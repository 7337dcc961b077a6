/*
 * Holds an income total, a turn-on time, a QR code URL and a list of per-type income entries, each
 * with a float fee and an award type code and name. getIncomeStatistical returns an empty list in
 * place of null, and the String getters return "" for null or empty.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeStatisticalEntity {

    /**
     * These field names start with a capital letter, and Gson matches the exact names against JSON
     * keys, so "incomeStatisticalTotal" in lowercase would not fill this field.
     */
    private double IncomeStatisticalTotal;
    private String turnOnTime;
    private String QRCodeUrl;
    private List<IncomeStatisticalBean> IncomeStatistical;

    public String getTurnOnTime() {
        return TextUtils.isEmpty(turnOnTime) ? "" : turnOnTime;
    }

    public void setTurnOnTime(String turnOnTime) {
        this.turnOnTime = turnOnTime;
    }

    public String getQRCodeUrl() {
        return TextUtils.isEmpty(QRCodeUrl) ? "" : QRCodeUrl;
    }

    public void setQRCodeUrl(String QRCodeUrl) {
        this.QRCodeUrl = QRCodeUrl;
    }

    public double getIncomeStatisticalTotal() {
        return IncomeStatisticalTotal;
    }

    public void setIncomeStatisticalTotal(double IncomeStatisticalTotal) {
        this.IncomeStatisticalTotal = IncomeStatisticalTotal;
    }

    /**
     * Returns a fresh empty list when the field is null, so items added to that result are not
     * kept.
     */
    public List<IncomeStatisticalBean> getIncomeStatistical() {
        return IncomeStatistical == null ? new ArrayList<IncomeStatisticalBean>() : IncomeStatistical;
    }

    public void setIncomeStatistical(List<IncomeStatisticalBean> IncomeStatistical) {
        this.IncomeStatistical = IncomeStatistical;
    }

    /**
     * One entry per award type, pairing an amount with the type's code and display name.
     */
    public static class IncomeStatisticalBean {

        /**
         * A float while the total is a double. Adding entry fees as floats can differ from the
         * total; for example, 0.1f widened to double is 0.10000000149011612.
         */
        private float fee;
        private String awardType;
        private String awardTypeName;

        public float getFee() {
            return fee;
        }

        public void setFee(float fee) {
            this.fee = fee;
        }

        public String getAwardTypeName() {
            return TextUtils.isEmpty(awardTypeName) ? "" : awardTypeName;
        }

        public void setAwardTypeName(String awardTypeName) {
            this.awardTypeName = awardTypeName;
        }

        public String getAwardType() {
            return TextUtils.isEmpty(awardType) ? "" : awardType;
        }

        public void setAwardType(String awardType) {
            this.awardType = awardType;
        }
    }
}
