/*
 * Gson fills these string fields from a JSON object, and seven of them accept either a capitalised
 * or a lower-case key. Every getter turns null or empty into "", so callers never get null back.
 * Setters store whatever they are given, null included. The fields are independent of each other
 * and no call order is required.
 */
package com.miviza.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 图特证件识别 通用实体 用于存储解析数据
 */
public class OCRTuTangEntity {

    /**
     * Gson writes Name when serialising and reads either Name or name; if an object carries both,
     * the one parsed last is kept. The six annotated fields below follow the same pattern.
     */
    @SerializedName(value = "Name", alternate = {"name"})
    private String Name;
    @SerializedName(value = "Nation", alternate = {"nation"})
    private String Nation;
    @SerializedName(value = "IdNum", alternate = {"idNum"})
    private String IdNum;
    @SerializedName(value = "ValidDate", alternate = {"validDate"})
    private String ValidDate;
    @SerializedName(value = "Authority", alternate = {"authority"})
    private String Authority;
    @SerializedName(value = "Address", alternate = {"address"})
    private String Address;
    @SerializedName(value = "Gender", alternate = {"gender"})
    private String Gender;

    /**
     * Without an annotation Gson matches the key headimg exactly, and likewise for orderId, type,
     * requestId and side below.
     */
    private String headimg;

    private String orderId;

    private String type;
    private String requestId;

    private String side;

    public String getNation() {
        // TextUtils.isEmpty is true for null and for "", so both come back as ""; a value of
        // spaces such as "  " is returned unchanged.
        return TextUtils.isEmpty(Nation) ? "" : Nation;
    }

    public void setNation(String nation) {
        this.Nation = nation;
    }

    public String getSide() {
        return TextUtils.isEmpty(side) ? "" : side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getAddress() {
        return TextUtils.isEmpty(Address) ? "" : Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getValidDate() {
        return TextUtils.isEmpty(ValidDate) ? "" : ValidDate;
    }

    public void setValidDate(String validDate) {
        // No this prefix is needed, since the field ValidDate differs in case from the parameter
        // validDate.
        ValidDate = validDate;
    }

    public String getHeadimg() {
        return TextUtils.isEmpty(headimg) ? "" : headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getOrderId() {
        return TextUtils.isEmpty(orderId) ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAuthority() {
        return TextUtils.isEmpty(Authority) ? "" : Authority;
    }

    public void setAuthority(String authority) {
        this.Authority = authority;
    }

    public String getRequestId() {
        return TextUtils.isEmpty(requestId) ? "" : requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getIdNum() {
        return TextUtils.isEmpty(IdNum) ? "" : IdNum;
    }

    public void setIdNum(String idNum) {
        this.IdNum = idNum;
    }


    public String getGender() {
        return TextUtils.isEmpty(Gender) ? "" : Gender;
    }

    public void setGender(String gender) {
        this.Gender = gender;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return TextUtils.isEmpty(Name) ? "" : Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

}
