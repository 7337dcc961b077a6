/*
 * Generic envelope that Gson fills from server replies. It holds a result code and message, which
 * PayObserver compares and shows, plus a typed result payload. Through @SerializedName alternates,
 * the result field accepts any one of several JSON key names, so one envelope type serves
 * endpoints that name their payload differently. Every String getter maps null or empty to "", so
 * those reads never return null; only getResult can return null.
 */
package com.miviza.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response<T> implements Serializable {

    /**
     * 返回码
     */
    private String resultCode;
    /**
     * 返回消息
     */
    private String resultMsg;

    private String isNegative;

    /**
     * 返回结果集
     */
    @SerializedName(value = "result", alternate = {"phoneNumberInfo", "departmentInfo", "msgPwd", "expressList",
            "simInfo", "readInfo", "sum", "cityList", "isOpen", "list", "isRA", "isOpenAdvert", "state", "userInfo","servCount","id","servInfo"})
    private T result;


    private String remark;

    /**
     * 渠道编码
     */
    private String referralCode;

    public String getReferralCode() {
        return TextUtils.isEmpty(referralCode)?"":referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getIsNegative() {
        return TextUtils.isEmpty(isNegative)?"":isNegative;
    }

    public void setIsNegative(String isNegative) {
        this.isNegative = isNegative;
    }

    public String getResultMsg() {
        return TextUtils.isEmpty(resultMsg)?"":resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getResultCode() {
        // This getter never returns null, which lets PayObserver.onNext compare the code directly
        // with REQUEST_SUCCEED.
        return TextUtils.isEmpty(resultCode)?"":resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public T getResult() {
        // Returned as is, so it is null when none of the accepted keys appeared in the JSON.
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public String getRemark() {
        return TextUtils.isEmpty(remark)?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
