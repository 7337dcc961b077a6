/*
 * Lists numbers available for resale, with a selection mark, the province and city, the number
 * with an optional carrier label, the hall name and the state.
 */
package com.miviza.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.PhoneNumberListEntity;

import java.util.List;

/**
 * 转售号码适配器
 */
public class TransferAdapter extends BaseQuickAdapter<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean, BaseViewHolder> {
    private Context context;

    public TransferAdapter(Context context, int layoutResId, List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item) {
        if (item.isSelect()) {
            helper.setImageResource(R.id.ivSelectSign, R.drawable.recharge_pay_mode_selected);
        } else {
            helper.setImageResource(R.id.ivSelectSign, R.drawable.recharge_pay_mode_unselect);
        }
        helper.setText(R.id.tvSite, item.getProvincename() + " " + item.getCityname());
        // An empty baseType shows only the number. "CTCC" adds the first carrier label, and any
        // other non-empty value adds the second. The label goes on a new line in parentheses, for
        // example number + "\n(" + label + ")".
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber() + (TextUtils.isEmpty(item.getBaseType()) ? "" : ("\n(" + (TextUtils.equals("CTCC", item.getBaseType()) ? "电信" : "联通")) + ")"));
        helper.setText(R.id.tvYYT, item.getDeptname());
        helper.setText(R.id.tvStatus, item.getState());
    }
}
