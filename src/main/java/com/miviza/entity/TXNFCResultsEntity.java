/*
 * Holds twelve text fields of one recognition result: personal details, validity dates, an issuing
 * field and three photo values. Values are set one by one, and each getter maps null or empty to
 * "", so readers never get null. No field is parsed, so dates and ids stay as raw text.
 */
package com.miviza.entity;

import android.text.TextUtils;

/**
 *nfc识别结果
 */
public class TXNFCResultsEntity {

    /**
     * All fields default to null and are changed only through their setters.
     */
    private String name;
    private String sex;
    private String nation;
    private String birth;
    private String address;
    private String idcard;
    /**
     * validDateBegin and validDateEnd are independent strings. Nothing here compares them or
     * checks their format.
     */
    private String validDateBegin;
    private String validDateEnd;
    private String signingOrganization;
    /**
     * The three photo fields are plain Strings with no size or format rule applied here.
     */
    private String frontPhoto;
    private String backPhoto;
    private String portraitPhoto;

    public String getName() {
        // TextUtils.isEmpty is true for null and "", so an unset name reads "", while " " is
        // returned unchanged.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return TextUtils.isEmpty(sex) ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return TextUtils.isEmpty(nation) ? "" : nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirth() {
        return TextUtils.isEmpty(birth) ? "" : birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAddress() {
        return TextUtils.isEmpty(address) ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdcard() {
        return TextUtils.isEmpty(idcard) ? "" : idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getValidDateBegin() {
        return TextUtils.isEmpty(validDateBegin) ? "" : validDateBegin;
    }

    public void setValidDateBegin(String validDateBegin) {
        this.validDateBegin = validDateBegin;
    }

    public String getValidDateEnd() {
        return TextUtils.isEmpty(validDateEnd) ? "" : validDateEnd;
    }

    public void setValidDateEnd(String validDateEnd) {
        this.validDateEnd = validDateEnd;
    }

    public String getSigningOrganization() {
        return TextUtils.isEmpty(signingOrganization) ? "" : signingOrganization;
    }

    public void setSigningOrganization(String signingOrganization) {
        this.signingOrganization = signingOrganization;
    }

    public String getFrontPhoto() {
        return TextUtils.isEmpty(frontPhoto) ? "" : frontPhoto;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public String getBackPhoto() {
        return TextUtils.isEmpty(backPhoto) ? "" : backPhoto;
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }

    public String getPortraitPhoto() {
        return TextUtils.isEmpty(portraitPhoto) ? "" : portraitPhoto;
    }

    public void setPortraitPhoto(String portraitPhoto) {
        this.portraitPhoto = portraitPhoto;
    }
}
