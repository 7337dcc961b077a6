/*
 * Binds each withdrawable award entry to one list row, showing a selected or unselected marker,
 * the award type name and the fee followed by 元.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.CanWithdrawListEntity;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<CanWithdrawListEntity.AwardListBean, BaseViewHolder> {
    private Context context;

    public AccountAdapter(Context context, int layoutResId, List<CanWithdrawListEntity.AwardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanWithdrawListEntity.AwardListBean item) {
        // The marker image is set in both branches, so a recycled row never keeps another entry's
        // state. The item's select flag alone picks the drawable.
        if (item.isSelect()) {
            helper.setImageResource(R.id.ivSelectSign, R.drawable.recharge_pay_mode_selected);
        } else {
            helper.setImageResource(R.id.ivSelectSign, R.drawable.recharge_pay_mode_unselect);
        }
        helper.setText(R.id.tvName,item.getAwardTypeName());
        // The fee is joined to the text as it is, without the double2String formatting that the
        // income adapters use.
        helper.setText(R.id.tvMoney,item.getFee()+"元");
    }
}
