/*
 * Fills each credit-history row with its time, remark, change amount and running total. The two
 * numeric values are joined to an empty string so they reach setText as text.
 */
package com.miviza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.IntegralHistoryEntity;

import java.util.List;

public class IntegralHistoryAdapter extends BaseQuickAdapter<IntegralHistoryEntity.CreditListBean,BaseViewHolder> {
    public IntegralHistoryAdapter(int layoutResId, List<IntegralHistoryEntity.CreditListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralHistoryEntity.CreditListBean item) {
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvGrundlagen, item.getRemark());
        helper.setText(R.id.tvChangeQuantity, item.getExcreditValue() + "");
        helper.setText(R.id.tvRemainingSum, item.getExcreditTotal() + "");
    }
}
