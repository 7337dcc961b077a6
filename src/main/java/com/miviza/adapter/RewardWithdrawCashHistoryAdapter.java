/*
 * Lists past withdrawals with department name, creation time, transaction id, raw fee and status
 * name. A payout-channel icon is chosen from the channel code.
 */
package com.miviza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.RewardWithdrawCashHistoryEntity;

import java.util.List;

/**
 * 提现记录适配器
 */
public class RewardWithdrawCashHistoryAdapter extends BaseQuickAdapter<RewardWithdrawCashHistoryEntity.AwardListBean, BaseViewHolder> {

    public RewardWithdrawCashHistoryAdapter(int layoutResId, List<RewardWithdrawCashHistoryEntity.AwardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardWithdrawCashHistoryEntity.AwardListBean item) {
        helper.setText(R.id.tvName, item.getDeptName());
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvWhither, item.getTransId());
        // Appending "" turns the fee into text with its default Java formatting, without the
        // double2String step used by the withdrawal options list.
        helper.setText(R.id.tvMoney, item.getFee() + "");
        helper.setText(R.id.tvStatus, item.getPayStatusName());
        // A String switch calls methods on its value, so getPayChanel() must be non-null. "A"
        // selects the WeChat icon, "B" the Alipay icon, and every other code the card icon.
        switch (item.getPayChanel()) {
            case "A"://微信
                helper.setImageResource(R.id.ivIcon, R.drawable.reward_withdraw_cash_history_wechat);
                break;
            case "B"://支付宝
                helper.setImageResource(R.id.ivIcon, R.drawable.reward_withdraw_cash_history_alipay);
                break;
            default:
                helper.setImageResource(R.id.ivIcon, R.drawable.reward_withdraw_cash_history_card);
                break;
        }
    }
}
