/*
 * Holds four login fields as strings; setters store values as given, null included, while each
 * getter maps null or zero-length text to "" so callers never get null from this class.
 */
package com.miviza.entity.request;

import android.text.TextUtils;

public class LoginRequest {
    private String phoneNumber;//	手机号
    private String userUuid;//	uuid
    private String loginType;//	登录类型
    private String upwd;//	人员登录密码

    /**
     * TextUtils.isEmpty is true for both null and "", so either yields "" while a value such as
     * "abc" is returned unchanged; the other three getters follow the same rule.
     */
    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber)?"":phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserUuid() {
        return TextUtils.isEmpty(userUuid)?"":userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getLoginType() {
        return TextUtils.isEmpty(loginType)?"":loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getUpwd() {
        return TextUtils.isEmpty(upwd)?"":upwd;
    }

    public void setUpwd(String upwd) {
        this.upwd = upwd;
    }
}
