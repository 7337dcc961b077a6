/*
 * Pairs a state string with weixinName. Both getters return "" in place of null or empty, and
 * nothing here interprets either value.
 */
package com.miviza.entity;

import android.text.TextUtils;

public class WalletWithdrawHintEntity {
    private String state;
    private String weixinName;

    public String getState() {
        return TextUtils.isEmpty(state) ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getWeixinName() {
        return TextUtils.isEmpty(weixinName) ? "" : weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }
}
