/*
 * Shows package offers as a single list of selectable rows, each with the offer name and a
 * selected or unselected icon taken from the item's select flag. Both branches set the icon, so a
 * recycled row never keeps the previous row's mark. Selection is stored on the items and shows
 * only after a rebind.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.PackageListEntity;

import java.util.List;

public class OpenCardPackageAdapter extends BaseQuickAdapter<PackageListEntity.ProdOfferInfoBean.ProdOfferListBean,BaseViewHolder> {

    private Context context;

    public OpenCardPackageAdapter(Context context,int layoutResId, List<PackageListEntity.ProdOfferInfoBean.ProdOfferListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageListEntity.ProdOfferInfoBean.ProdOfferListBean item) {
        if (item.isSelect()) {
            helper.setImageResource(R.id.ivSelectSign,R.drawable.recharge_pay_mode_selected);
        }else {
            helper.setImageResource(R.id.ivSelectSign,R.drawable.recharge_pay_mode_unselect);
        }
        helper.setText(R.id.tvName, item.getProdOfferName());
    }
}
