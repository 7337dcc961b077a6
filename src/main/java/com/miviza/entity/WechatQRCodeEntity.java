/*
 * Holds one code URL from a response; the getter turns a null or empty value into an empty string.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class WechatQRCodeEntity {
    private String codeurl;

    public String getCodeurl() {
        return TextUtils.isEmpty(codeurl) ? "" : codeurl;
    }

    public void setCodeurl(String codeurl) {
        this.codeurl = codeurl;
    }
}
