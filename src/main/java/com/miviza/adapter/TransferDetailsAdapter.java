/*
 * Lists the history log of one transferred number: the number with its carrier label, the creation
 * date, the history state name and the site.
 */
package com.miviza.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.TransferDetailsEntity;

import java.util.List;

public class TransferDetailsAdapter extends BaseQuickAdapter<TransferDetailsEntity.PhoneLogInfoBean.PhoneLogInfoListBean, BaseViewHolder> {

    public TransferDetailsAdapter(int layoutResId, List<TransferDetailsEntity.PhoneLogInfoBean.PhoneLogInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferDetailsEntity.PhoneLogInfoBean.PhoneLogInfoListBean item) {
        // Same carrier rule as the resale list, except the label follows on the same line with no
        // newline.
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber() + (TextUtils.isEmpty(item.getBaseType()) ? "" : ("(" + (TextUtils.equals("CTCC", item.getBaseType()) ? "电信" : "联通")) + ")"));
        helper.setText(R.id.tvTime, item.getCreateDate());
        helper.setText(R.id.tvType, item.getHisStateName());
        // Province and city are joined with no separator.
        helper.setText(R.id.tvSite, item.getProvinceName() + item.getCityName());
    }
}
