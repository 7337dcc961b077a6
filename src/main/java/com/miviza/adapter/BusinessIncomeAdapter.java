/*
 * Renders business income award rows with the month, the fee formatted by double2String plus 元,
 * and the state and month remarks. A checkbox appears only while the list-wide selection mode is
 * on and the item is enabled. Callers turn the mode on or off through setIsCanSelect, which
 * redraws every bound row.
 */
package com.miviza.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.IncomeEntity;
import com.miviza.utils.StringUtils;

import java.util.List;

public class BusinessIncomeAdapter extends BaseQuickAdapter<IncomeEntity.AwardListBean, BaseViewHolder> {
    public boolean isCanSelect;

    /**
     * Changing the shared flag alone would not touch rows that are already bound.
     * notifyDataSetChanged makes convert run again for each of them.
     */
    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
        notifyDataSetChanged();
    }

    public BusinessIncomeAdapter(int layoutResId, List<IncomeEntity.AwardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeEntity.AwardListBean item) {
        helper.setText(R.id.tvTime, item.getMonth());
        helper.setText(R.id.tvMoney, StringUtils.double2String(item.getFee()) + "元");
        helper.setText(R.id.tvState, item.getStateRemark());
        helper.setText(R.id.tvType, item.getMonthRemark());
        if (isCanSelect) {
            helper.getView(R.id.cbSelect).setVisibility(View.VISIBLE);
            CheckBox cbSelect = helper.getView(R.id.cbSelect);
            // The literal "N" is compared first, so a null disable value is handled safely and
            // counts as disabled, leaving the box INVISIBLE but still taking its space.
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
        } else {
            // GONE, unlike INVISIBLE, lets the rest of the row use the freed space when selection
            // is off.
            helper.getView(R.id.cbSelect).setVisibility(View.GONE);
        }
    }
}
