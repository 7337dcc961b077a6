/*
 * Wraps a single result string. The getter maps null or empty to "", so it never returns null.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class HttpResultStringEntity {
    private String result;

    public String getResult() {
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
