/*
 * Binds each promoted user to one row of item_promotion_rewards, showing the phone number, the
 * promotion time and the reward.
 */
package com.miviza.module.transaction.promotionRewards.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.module.transaction.promotionRewards.PromotionRewardsEntity;

/**
 * 推广用户适配器: 号码、推广时间和奖励
 */
public class PromotionRewardsAdapter extends BaseQuickAdapter<PromotionRewardsEntity.ListBean, BaseViewHolder> {

    public PromotionRewardsAdapter() {
        super(R.layout.item_promotion_rewards);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionRewardsEntity.ListBean item) {
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber()); // 号码
        helper.setText(R.id.tvTime, item.getCreateTime()); // 推广时间
        // getRewards never returns an empty string, so a missing reward shows as "0元". The unit is
        // appended here, not stored in the entity.
        helper.setText(R.id.tvMoney, item.getRewards() + "元"); // 奖励
    }
}
