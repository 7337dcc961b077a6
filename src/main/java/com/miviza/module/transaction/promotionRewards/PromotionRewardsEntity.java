/*
 * Holds the promotion count, reward amount and promoted-user list for the client code. The getters
 * fill in defaults, so callers can print values without null checks. Reward strings fall back to
 * "0", and phone and time fall back to "". The list getter passes null through unchanged.
 */
package com.miviza.module.transaction.promotionRewards;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取收益金额 (NetService.getPromotionRewards)
 * 客户端推广数量、推广奖励及推广的用户列表
 */
public class PromotionRewardsEntity {

    //推广数量
    private int promotionNumber;
    //推广奖励(元)
    private String promotionRewards;
    //推广用户列表
    private List<ListBean> list;

    /**
     * promotionNumber is a primitive, so it reads 0 when the response never set it.
     */
    public int getPromotionNumber() {
        return promotionNumber;
    }

    public void setPromotionNumber(int promotionNumber) {
        this.promotionNumber = promotionNumber;
    }

    /**
     * A null or empty reward yields "0", so a caller appending "元" shows "0元" rather than "null元".
     */
    public String getPromotionRewards() {
        return TextUtils.isEmpty(promotionRewards) ? "0" : promotionRewards;
    }

    public void setPromotionRewards(String promotionRewards) {
        this.promotionRewards = promotionRewards;
    }

    /**
     * Returns the stored list, not a copy, and null when unset.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个推广用户: 号码、推广时间和奖励
     */
    public static class ListBean {
        private String phoneNumber;
        private String createTime;
        private String rewards;

        public String getPhoneNumber() {
            return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Uses the same "0" fallback as the total, so each row's reward always prints as a number.
         */
        public String getRewards() {
            return TextUtils.isEmpty(rewards) ? "0" : rewards;
        }

        public void setRewards(String rewards) {
            this.rewards = rewards;
        }
    }
}
