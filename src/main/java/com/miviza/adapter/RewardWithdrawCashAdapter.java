/*
 * Lists reward months for withdrawal, showing the month, the fee formatted by
 * StringUtils.double2String with "元", and the payment status name. Only items whose disable flag
 * is "N" show a checkbox, which mirrors item.isSelect(). The status text is primary-colored for
 * those items and dark otherwise.
 */
package com.miviza.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.app.MyApp;
import com.miviza.entity.RewardWithdrawCashEntity;
import com.miviza.utils.StringUtils;

import java.util.List;

/**
 * 提现选项适配器
 */
public class RewardWithdrawCashAdapter extends BaseQuickAdapter<RewardWithdrawCashEntity.AwardListBean, BaseViewHolder> {

    public RewardWithdrawCashAdapter(int layoutResId, List<RewardWithdrawCashEntity.AwardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardWithdrawCashEntity.AwardListBean item) {
        helper.setText(R.id.tvTime, item.getMonth());
        helper.setText(R.id.tvMoney, StringUtils.double2String(item.getFee()) + "元");
        helper.setText(R.id.tvStatus, item.getPayStatusName());
        CheckBox cbSelect = helper.getView(R.id.cbSelect);
        // Any value other than exactly "N", null included, counts as disabled.
        if ("N".equals(item.getDisable())) {//N:不禁用
            helper.setTextColor(R.id.tvStatus, MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary));
            // A recycled row may have been hidden by the else branch, so visibility is restored
            // here before the checked state is set.
            cbSelect.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                cbSelect.setChecked(true);
            } else {
                cbSelect.setChecked(false);
            }
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space, so the columns of disabled
            // rows stay aligned with those of selectable rows.
            cbSelect.setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.tvStatus, MyApp.CONTEXT.getResources().getColor(R.color.color333333));
        }
    }
}
