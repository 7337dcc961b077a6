/*
 * Renders monthly income award rows with the month, the formatted fee, the state remark and the
 * month remark, plus a checkbox. The checkbox depends on a selection mode shared by the whole list
 * and on each item's disable flag. setIsCanSelect changes the mode and redraws the list, and
 * convert then copies each item's select flag into the box.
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

public class ActivityIncomeAdapter extends BaseQuickAdapter<IncomeEntity.AwardListBean, BaseViewHolder> {
    public boolean isCanSelect;

    /**
     * The flag is shared by every row, so notifyDataSetChanged is needed to make each bound row
     * run convert again and show or drop its checkbox.
     */
    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
        notifyDataSetChanged();
    }

    public ActivityIncomeAdapter(int layoutResId, List<IncomeEntity.AwardListBean> data) {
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
            // Only a disable value of exactly "N" gets a checkable box. Any other value, null
            // included, leaves the box INVISIBLE, so it still takes its space.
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
            // Outside selection mode GONE removes the box and the space it takes.
            helper.getView(R.id.cbSelect).setVisibility(View.GONE);
        }
    }
}
