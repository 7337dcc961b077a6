/*
 * Renders channel reward rows: month, formatted fee with 元, state remark and month remark, plus a
 * checkbox whose visibility comes from a shared selection mode and each item's disable flag.
 * Turning the mode on with setIsCanSelect redraws the list, and each enabled row's box then
 * mirrors that item's select flag.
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

public class ChannelRewardsAdapter extends BaseQuickAdapter<IncomeEntity.AwardListBean, BaseViewHolder> {
    public boolean isCanSelect;

    /**
     * The flag applies to all rows at once, so the whole data set is refreshed and not a single
     * item.
     */
    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
        notifyDataSetChanged();
    }

    public ChannelRewardsAdapter(int layoutResId, List<IncomeEntity.AwardListBean> data) {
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
            // Rows whose disable value is exactly "N" get a visible box checked from the select
            // flag. All others get an INVISIBLE box, so row columns stay aligned.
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
            // When selection is off the box is GONE and takes no space at all.
            helper.getView(R.id.cbSelect).setVisibility(View.GONE);
        }
    }
}
