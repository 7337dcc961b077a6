/*
 * Holds an identity-card text recognition result: an imageType string and a nested bean of eight
 * text fields read from the card. Every string getter in both classes returns "" for null or empty
 * values. getOcrResult, however, returns the nested bean as stored, so it may be null.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class OCRIDCardEntity {

    private OcrResultBean ocrResult;
    private String imageType;

    /**
     * Callers must check for null before reading card fields, because no empty bean is
     * substituted.
     */
    public OcrResultBean getOcrResult() {
        return ocrResult;
    }

    public void setOcrResult(OcrResultBean ocrResult) {
        this.ocrResult = ocrResult;
    }

    public String getImageType() {
        return TextUtils.isEmpty(imageType)?"":imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    /**
     * Every field is text, birthday and validDate included, so dates come back in whatever format
     * was stored, and an absent value reads as "" rather than null.
     */
    public static class OcrResultBean {

        private String birthday;
        private String address;
        private String gender;
        private String nation;
        private String cardId;
        private String name;
        private String agency;
        private String validDate;

        /**
         * For example, a bean whose birthday was never set returns "", the same as one set to "",
         * so the two cases cannot be told apart here.
         */
        public String getBirthday() {
            return TextUtils.isEmpty(birthday) ? "" : birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAddress() {
            return TextUtils.isEmpty(address) ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGender() {
            return TextUtils.isEmpty(gender) ? "" : gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getNation() {
            return TextUtils.isEmpty(nation) ? "" : nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getCardId() {
            return TextUtils.isEmpty(cardId) ? "" : cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAgency() {
            return TextUtils.isEmpty(agency) ? "" : agency;
        }

        public void setAgency(String agency) {
            this.agency = agency;
        }

        public String getValidDate() {
            return TextUtils.isEmpty(validDate) ? "" : validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }
    }
}
