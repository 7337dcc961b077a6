/*
 * Lists SIM search results with a selection marker. Each row shows the card's ICCID or, when that
 * is empty, its serial.
 */
package com.miviza.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.ICCIDSearchEntity;

import java.util.List;

public class ICCIDSearchNewAdapter extends BaseQuickAdapter<ICCIDSearchEntity.SimListBean, BaseViewHolder> {
    public ICCIDSearchNewAdapter(int layoutResId, List<ICCIDSearchEntity.SimListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ICCIDSearchEntity.SimListBean item) {
        // TextUtils.isEmpty counts both null and "" as empty, so either case falls back to
        // getIccserial.
        helper.setText(R.id.tvICCID, TextUtils.isEmpty(item.getIccid()) ? item.getIccserial() : item.getIccid());
        // The marker is set in both branches so reused rows stay correct. The unselected state
        // uses the _2 drawable variant.
        if (item.isSelect()) {
            helper.setImageResource(R.id.ivSelectSign, R.drawable.recharge_pay_mode_selected);
        } else {
            helper.setImageResource(R.id.ivSelectSign, R.drawable.recharge_pay_mode_unselect_2);
        }
    }
}
