/*
 * Carries a card's order and customer details into NameAuthActivity as a Serializable intent
 * extra. Every getter turns a null or empty field into "", so callers can test with isEmpty or
 * equals without null checks, while setters store values as given, null included. No
 * serialVersionUID is declared, so the default one is derived from the class's current members.
 */
package com.miviza.module.transaction.name_auth.auth.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class NameAuthIccidEntity implements Serializable {

    private String iccid;//卡iccid
    private String shareType;//套餐类型
    /**
     * Copied into UserDataManager when the verification flow starts.
     */
    private String token;//请求标识
    /**
     * NameAuthActivity compares this with "B" to add the two write-card steps to the flow.
     */
    private String cardType;//卡类型，B-可写卡
    private String examineState;//实名审核状态
    private String gzhTip;//是否推送关注公众号提示
    private String sourceSite;//上一页面来源
    private String phoneNumber;//手机号
    private String iccserial;//序列号
    private String bundleName;//关联套餐名称
    private String crmPrepareInfoId;//预拆包对象id
    /**
     * Any non-empty value selects the PAY flow regardless of idNumber and customerName.
     */
    private String orderFee;//订单金额 如果有值，则进行充值；如果为空，继续下一步
    private String provinceNumber;//归属省号码
    private String cityNumber;//归属市号码
    /**
     * When orderFee is empty, this and customerName both non-empty select the AUTH flow; if either
     * is empty the flow is PROVISION.
     */
    private String idNumber;//身份证号码
    private String customerName;//用户名称
    private String crmType;//crm类型
    private String customerId;//crm用户标识
    private String departmentId;//crm部门标识
    private String yytOrderId;//订单号

    public String getProvinceNumber() {
        return TextUtils.isEmpty(provinceNumber) ? "" : provinceNumber;
    }

    public void setProvinceNumber(String provinceNumber) {
        this.provinceNumber = provinceNumber;
    }

    public String getCityNumber() {
        return TextUtils.isEmpty(cityNumber) ? "" : cityNumber;
    }

    public void setCityNumber(String cityNumber) {
        this.cityNumber = cityNumber;
    }

    public String getIccserial() {
        return TextUtils.isEmpty(iccserial) ? "" : iccserial;
    }

    public void setIccserial(String iccserial) {
        this.iccserial = iccserial;
    }

    /**
     * A null card type reads as "", which isWriteCard treats as not writable.
     */
    public String getCardType() {
        return TextUtils.isEmpty(cardType) ? "" : cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getGzhTip() {
        return TextUtils.isEmpty(gzhTip) ? "" : gzhTip;
    }

    public void setGzhTip(String gzhTip) {
        this.gzhTip = gzhTip;
    }

    public String getShareType() {
        return TextUtils.isEmpty(shareType) ? "" : shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    /**
     * A missing token becomes "", and that empty value is what reaches setAuthToken.
     */
    public String getToken() {
        return TextUtils.isEmpty(token) ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExamineState() {
        return TextUtils.isEmpty(examineState) ? "" : examineState;
    }

    public void setExamineState(String examineState) {
        this.examineState = examineState;
    }

    public String getSourceSite() {
        return TextUtils.isEmpty(sourceSite) ? "" : sourceSite;
    }

    public void setSourceSite(String sourceSite) {
        this.sourceSite = sourceSite;
    }

    public String getIccid() {
        return TextUtils.isEmpty(iccid) ? "" : iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns "" for a null name, so the AUTH check in NameAuthActivity fails cleanly rather than
     * throwing.
     */
    public String getCustomerName() {
        return TextUtils.isEmpty(customerName) ? "" : customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Returns "" for a null number, which the AUTH check reads as absent.
     */
    public String getIdNumber() {
        return TextUtils.isEmpty(idNumber) ? "" : idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getDepartmentId() {
        return TextUtils.isEmpty(departmentId) ? "" : departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getCrmType() {
        return TextUtils.isEmpty(crmType) ? "" : crmType;
    }

    public void setCrmType(String crmType) {
        this.crmType = crmType;
    }

    public String getBundleName() {
        return TextUtils.isEmpty(bundleName) ? "" : bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getCrmPrepareInfoId() {
        return TextUtils.isEmpty(crmPrepareInfoId) ? "" : crmPrepareInfoId;
    }

    public void setCrmPrepareInfoId(String crmPrepareInfoId) {
        this.crmPrepareInfoId = crmPrepareInfoId;
    }

    /**
     * Null and "" both come back as "", so either leaves the PAY flow unselected.
     */
    public String getOrderFee() {
        return TextUtils.isEmpty(orderFee) ? "" : orderFee;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public String getCustomerId() {
        return TextUtils.isEmpty(customerId) ? "" : customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAddr() {
        return TextUtils.isEmpty(addr) ? "" : addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Declared after its accessors, which Java allows because field order only affects the order
     * of initializers.
     */
    private String addr;//注册地址

    public String getYytOrderId() {
        return TextUtils.isEmpty(yytOrderId) ? "" : yytOrderId;
    }

    public void setYytOrderId(String yytOrderId) {
        this.yytOrderId = yytOrderId;
    }
}
