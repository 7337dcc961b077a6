package com.miviza.eventbusEntity;

import android.text.TextUtils;

/**
 * Sticky event for RewardWithdrawCashActivity: the reward type to list.
 */
public class ToRewardWithdrawCashEntity {
    private String type;

    public ToRewardWithdrawCashEntity(String type) {
        this.type = type;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
