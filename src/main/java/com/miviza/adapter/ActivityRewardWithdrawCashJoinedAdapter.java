/*
 * Shows reward entries for numbers that joined an activity: creation time, award phone number, fee
 * formatted by double2String with 元 added, and remark. There is no selection-mode switch, so every
 * enabled entry always shows its checkbox.
 */
package com.miviza.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.RewardWithdrawCashEntity;
import com.miviza.utils.StringUtils;

import java.util.List;

public class ActivityRewardWithdrawCashJoinedAdapter extends BaseQuickAdapter<RewardWithdrawCashEntity.AwardListBean, BaseViewHolder> {


    public ActivityRewardWithdrawCashJoinedAdapter(int layoutResId, List<RewardWithdrawCashEntity.AwardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardWithdrawCashEntity.AwardListBean item) {
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvNumber, item.getPhoneNumberAward());
        helper.setText(R.id.tvMoney, StringUtils.double2String(item.getFee()) + "元");
        helper.setText(R.id.tvRemark, item.getRemark());
        CheckBox cbSelect = helper.getView(R.id.cbSelect);
        // A disable value of "N" shows a checkbox that mirrors the item's select flag. Anything
        // else, including null, makes the box INVISIBLE, which keeps its width in the row.
        if ("N".equals(item.getDisable())) {
            cbSelect.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                cbSelect.setChecked(true);
            } else {
                cbSelect.setChecked(false);
            }
        } else {
            cbSelect.setVisibility(View.INVISIBLE);
        }
    }


}
