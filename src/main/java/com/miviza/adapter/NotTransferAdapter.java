/*
 * Binds selectable phone-number rows. Each row shows a selected or unselected icon from the item's
 * select flag, its location, the number with an optional carrier tag, and the prestore,
 * minimum-consumption and credit fields. Selection lives on the items, so the icon changes only
 * when a row is bound again.
 */
package com.miviza.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.PhoneNumberListEntity;

import java.util.List;

public class NotTransferAdapter extends BaseQuickAdapter<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean, BaseViewHolder> {

    private Context context;

    public NotTransferAdapter(Context context, int layoutResId, List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item) {
        if (item.isSelect()) {
            helper.setImageResource(R.id.ivSelectSign,R.drawable.recharge_pay_mode_selected);
        } else {
            helper.setImageResource(R.id.ivSelectSign,R.drawable.recharge_pay_mode_unselect);
        }

        helper.setText(R.id.tvSite, item.getProvincename() + " " + item.getCityname());

        // An empty or null base type shows only the number. "CTCC" adds a new line with one
        // carrier name in brackets, and any other non-empty value adds the other carrier name.
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber() + (TextUtils.isEmpty(item.getBaseType()) ? "" : "\n(" + (TextUtils.equals("CTCC", item.getBaseType()) ? "电信" : "联通") + ")"));

        helper.setText(R.id.tvPrestore, item.getPrepare());
        helper.setText(R.id.tvPackageMoney, item.getMinConsume());
        helper.setText(R.id.tvIntegral, item.getExcreditValue());

    }
}
