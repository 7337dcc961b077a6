/*
 * Fills each row of the available white-card list with the card's ICCID serial and a selection
 * mark. The mark uses the selected or unselected pay-mode drawable, chosen by the item's select
 * flag.
 */
package com.miviza.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.white.WhiteCradAvailableEntity;

import java.util.List;

public class ICCIDSearchWhiteCardAdapter extends BaseQuickAdapter<WhiteCradAvailableEntity.WritecardInfoBean.WritecardListBean, BaseViewHolder> {
    public ICCIDSearchWhiteCardAdapter(int layoutResId, @Nullable List<WhiteCradAvailableEntity.WritecardInfoBean.WritecardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WhiteCradAvailableEntity.WritecardInfoBean.WritecardListBean item) {
        helper.setText(R.id.tvICCID,item.getIccserial());
        // The image is set in both branches so that a recycled holder never keeps the previous
        // row's icon.
        if (item.isSelect()){
            helper.setImageResource(R.id.ivSelectSign,R.drawable.recharge_pay_mode_selected);
        }else{
            helper.setImageResource(R.id.ivSelectSign,R.drawable.recharge_pay_mode_unselect_2);

        }

    }
}
