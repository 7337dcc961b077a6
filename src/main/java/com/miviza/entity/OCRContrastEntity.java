/*
 * Holds a comparison response: an int code that stays 0 when unset, plus desc and similar text
 * whose getters turn null or empty into "". similar is kept as text, so callers must parse it for
 * any numeric use.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class OCRContrastEntity {

    private int code;
    private String desc;
    private String similar;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSimilar() {
        return TextUtils.isEmpty(similar)?"":similar;
    }

    public void setSimilar(String similar) {
        this.similar = similar;
    }

    public String getDesc() {
        return TextUtils.isEmpty(desc)?"":desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
