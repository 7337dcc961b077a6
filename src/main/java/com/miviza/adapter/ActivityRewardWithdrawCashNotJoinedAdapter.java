/*
 * Fills one row per number that has not joined the activity with its phone number, creation time,
 * remark and explanation text. Rows hold no selection state and no value is formatted.
 */
package com.miviza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.NotJoinedActivityNumberEntity;

import java.util.List;

public class ActivityRewardWithdrawCashNotJoinedAdapter extends BaseQuickAdapter<NotJoinedActivityNumberEntity.AwardListBean, BaseViewHolder> {

    public ActivityRewardWithdrawCashNotJoinedAdapter(int layoutResId, List<NotJoinedActivityNumberEntity.AwardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotJoinedActivityNumberEntity.AwardListBean item) {
        helper.setText(R.id.tvNumber, item.getPhoneNumber());
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvRemark, item.getRemark());
        // The status column shows the item's explain text, not a separate status field.
        helper.setText(R.id.tvStatus, item.getExplain());
    }
}
