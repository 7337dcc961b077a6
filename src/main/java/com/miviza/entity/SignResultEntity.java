/*
 * Carries sixteen text values grouped as links, hash values, photos, personal details and a date,
 * all set and read one by one. Every getter maps null or empty to "", so a result missing any
 * field still yields non-null strings. Implementing Serializable lets the whole object go through
 * Java serialization. That works because each field is a String, which is itself serializable.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *签名结果
 */
public class SignResultEntity implements Serializable {

    /**
     * Stored exactly as set. The null-to-"" mapping happens only on read, so the serialized form
     * keeps nulls.
     */
    private String signUrl;
    private String addr;
    private String livingKey;
    private String livingHashValue;
    private String customerName;
    private String idNumber;
    private String date;
    private String sex;
    /**
     * url1/hashValue1 and url2/hashValue2 are stored as pairs by name only. Nothing here checks
     * that a hash belongs to its link.
     */
    private String url1;
    private String hashValue1;
    private String url2;
    private String hashValue2;
    /**
     * photo4 has a matching hashValue4, while photo6 has none. Fields are read independently, so a
     * missing pair member simply reads "".
     */
    private String photo4;
    private String hashValue4;
    private String photo6;
    /**
     * Declared last but read through the first getter. Declaration order has no effect on
     * behaviour here.
     */
    private String downSignUrl;

    public String getDownSignUrl() {
        // TextUtils.isEmpty covers both null and "", so an unset downSignUrl comes back as "".
        return TextUtils.isEmpty(downSignUrl) ? "" : downSignUrl;
    }

    public void setDownSignUrl(String downSignUrl) {
        this.downSignUrl = downSignUrl;
    }

    public String getSignUrl() {
        return TextUtils.isEmpty(signUrl) ? "" : signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getCustomerName() {
        return TextUtils.isEmpty(customerName) ? "" : customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getIdNumber() {
        return TextUtils.isEmpty(idNumber) ? "" : idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getAddr() {
        return TextUtils.isEmpty(addr) ? "" : addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDate() {
        return TextUtils.isEmpty(date) ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSex() {
        return TextUtils.isEmpty(sex) ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUrl1() {
        return TextUtils.isEmpty(url1) ? "" : url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getHashValue1() {
        return TextUtils.isEmpty(hashValue1) ? "" : hashValue1;
    }

    public void setHashValue1(String hashValue1) {
        this.hashValue1 = hashValue1;
    }

    public String getUrl2() {
        return TextUtils.isEmpty(url2) ? "" : url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public String getHashValue2() {
        return TextUtils.isEmpty(hashValue2) ? "" : hashValue2;
    }

    public void setHashValue2(String hashValue2) {
        this.hashValue2 = hashValue2;
    }

    public String getLivingKey() {
        return TextUtils.isEmpty(livingKey) ? "" : livingKey;
    }

    public void setLivingKey(String livingKey) {
        this.livingKey = livingKey;
    }

    public String getLivingHashValue() {
        return TextUtils.isEmpty(livingHashValue) ? "" : livingHashValue;
    }

    public void setLivingHashValue(String livingHashValue) {
        this.livingHashValue = livingHashValue;
    }

    public String getPhoto4() {
        return TextUtils.isEmpty(photo4) ? "" : photo4;
    }

    public void setPhoto4(String photo4) {
        this.photo4 = photo4;
    }

    public String getHashValue4() {
        return TextUtils.isEmpty(hashValue4) ? "" : hashValue4;
    }

    public void setHashValue4(String hashValue4) {
        this.hashValue4 = hashValue4;
    }

    public String getPhoto6() {
        return TextUtils.isEmpty(photo6) ? "" : photo6;
    }

    public void setPhoto6(String photo6) {
        this.photo6 = photo6;
    }
    
}
