/*
 * Single-choice list of child business halls. Each row shows the hall name and a selected or
 * unselected mark taken from item.isSelect().
 */
package com.miviza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.ChildBusinessHallEntity;

import java.util.List;

public class SelectTransferBusinessHallAdapter extends BaseQuickAdapter<ChildBusinessHallEntity.DepartmentInfoBean.DepartmentInfoListBean, BaseViewHolder> {
    public SelectTransferBusinessHallAdapter(int layoutResId, List<ChildBusinessHallEntity.DepartmentInfoBean.DepartmentInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildBusinessHallEntity.DepartmentInfoBean.DepartmentInfoListBean item) {
        // The icon is set in both branches so recycled rows reflect the current selection state.
        // Toggling the flag is left to the caller.
        if (item.isSelect()) {
            helper.setImageResource(R.id.ivSelectSign, R.drawable.recharge_pay_mode_selected);
        } else {
            helper.setImageResource(R.id.ivSelectSign, R.drawable.recharge_pay_mode_unselect);
        }
        helper.setText(R.id.tvName, item.getName());
    }
}
