/*
 * Carries the card, bundle, location, customer, staff and order details that the
 * name-authentication screens read and fill in, held as one shared object on the host activity.
 * Every String getter turns null or empty into "", so callers can pass values straight to requests
 * or setText without null checks; setters store whatever they receive, null included. Two booleans
 * are exposed: isNeedPhotoICCID is a stored flag, while isReservate is derived from a string
 * field. Because it implements Serializable, standard Java serialization writes and restores every
 * field, so any new field type must also be serializable.
 */
package com.miviza.module.transaction.nameAuth.auth.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class NameAuthIccidEntity implements Serializable {
    //ICCID
    private String iccid;
    //是否需要拍摄ICCID
    private boolean isNeedPhotoICCID;
    private String iccserial;
    //套餐名称
    private String bundleName;
    //套餐金额
    private String orderFee;
    //基础类型
    private String baseType;
    //省份编号
    private String provinceNumber;
    //城市编号
    private String cityNumber;
    //卡类型
    private String cardType;
    //号码
    private String phoneNumber;
    //客户姓名
    private String customerName;
    //证件号码
    private String idNumber;
    //用户ID
    private String customerId;
    //微信公众号
    private String gzhTip;
    //分享类型
    private String shareType;
    private String token;
    //地址
    private String addr;
    // 预约客户名称
    private String concatName;
    // 预约时间
    private String reservateTime;
    //实名认证状态
    private String examineState;
    private String sourceSite;
    //员工编号
    private String employeeId;
    //部门标识
    private String departmentId;
    // CRM 产品id
    private String crmType;
    // CRM 准备单id
    private String crmPrepareInfoId;
    //预约转化订单号
    private String yytOrderId;
    //是否预约单
    private String isReservate;

    public String getEmployeeId() {
        // Both null and "" come back as "", so an employeeId that was never set returns "" rather
        // than null; every String getter below follows the same pattern.
        return TextUtils.isEmpty(employeeId)? "":employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * Derived from the string field: null or "" gives false and "Y" gives true. Any other text,
     * including lowercase "y" or "N", also gives false, because TextUtils.equals is an exact,
     * case-sensitive comparison.
     */
    public boolean isReservate() {
        return TextUtils.isEmpty(isReservate) ? false : TextUtils.equals(isReservate, "Y");
    }

    public String getReservateTime() {
        return TextUtils.isEmpty(reservateTime)? "": reservateTime;
    }

    public void setReservateTime(String reservateTime) {
        this.reservateTime = reservateTime;
    }

    public String getConcatName() {
        return TextUtils.isEmpty(concatName)? "": concatName;
    }

    public void setConcatName(String concatName) {
        this.concatName = concatName;
    }

    /**
     * This is a primitive flag, so it reads false until setNeedPhotoICCID stores a value.
     */
    public boolean isNeedPhotoICCID() {
        return isNeedPhotoICCID;
    }

    public void setNeedPhotoICCID(boolean needPhotoICCID) {
        isNeedPhotoICCID = needPhotoICCID;
    }

    public String getBaseType() {
        return TextUtils.isEmpty(baseType)? "": baseType;
    }

    public void setBaseType(String baseType) {
        this.baseType = baseType;
    }

    public String getProvinceNumber() {
        return TextUtils.isEmpty(provinceNumber)? "": provinceNumber;
    }

    public void setProvinceNumber(String provinceNumber) {
        this.provinceNumber = provinceNumber;
    }

    public String getCityNumber() {
        return TextUtils.isEmpty(cityNumber)? "": cityNumber;
    }

    public void setCityNumber(String cityNumber) {
        this.cityNumber = cityNumber;
    }

    /**
     * The phone-info screen shows this value instead of getIccid when the activity reports a
     * card-writing flow, so which of the two must be set depends on the flow.
     */
    public String getIccserial() {
        return TextUtils.isEmpty(iccserial)? "": iccserial;
    }

    public void setIccserial(String iccserial) {
        this.iccserial = iccserial;
    }

    public String getCardType() {
        return TextUtils.isEmpty(cardType)? "": cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getGzhTip() {
        return TextUtils.isEmpty(gzhTip)? "": gzhTip;
    }

    public void setGzhTip(String gzhTip) {
        this.gzhTip = gzhTip;
    }

    public String getShareType() {
        return TextUtils.isEmpty(shareType)? "": shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getToken() {
        return TextUtils.isEmpty(token)? "": token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExamineState() {
        return TextUtils.isEmpty(examineState)? "": examineState;
    }

    public void setExamineState(String examineState) {
        this.examineState = examineState;
    }

    public String getSourceSite() {
        return TextUtils.isEmpty(sourceSite)? "": sourceSite;
    }

    public void setSourceSite(String sourceSite) {
        this.sourceSite = sourceSite;
    }

    /**
     * Sent as the card identifier in the final submission, and shown on the phone-info screen
     * outside card-writing flows.
     */
    public String getIccid() {
        return TextUtils.isEmpty(iccid)? "": iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    /**
     * Used for the signature check, the identity verification request and the submission; an unset
     * number is sent as "".
     */
    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber)? "": phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The input screen stores the name here once the server accepts it. Until then the confirm
     * screen sees "" and falls back to the activity's own userName.
     */
    public String getCustomerName() {
        return TextUtils.isEmpty(customerName)? "": customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Set together with the customer name after verification; while it is empty, the confirm
     * screen uses the activity's userIdCard for the signing request.
     */
    public String getIdNumber() {
        return TextUtils.isEmpty(idNumber)? "": idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getDepartmentId() {
        return TextUtils.isEmpty(departmentId)? "": departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getCrmType() {
        return TextUtils.isEmpty(crmType)? "": crmType;
    }

    public void setCrmType(String crmType) {
        this.crmType = crmType;
    }

    public String getBundleName() {
        return TextUtils.isEmpty(bundleName)? "": bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getCrmPrepareInfoId() {
        return TextUtils.isEmpty(crmPrepareInfoId)? "": crmPrepareInfoId;
    }

    public void setCrmPrepareInfoId(String crmPrepareInfoId) {
        this.crmPrepareInfoId = crmPrepareInfoId;
    }

    public String getOrderFee() {
        return TextUtils.isEmpty(orderFee)? "": orderFee;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public String getCustomerId() {
        return TextUtils.isEmpty(customerId)? "": customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAddr() {
        return TextUtils.isEmpty(addr)? "": addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getYytOrderId() {
        return TextUtils.isEmpty(yytOrderId)? "": yytOrderId;
    }

    public void setYytOrderId(String yytOrderId) {
        this.yytOrderId = yytOrderId;
    }
}
