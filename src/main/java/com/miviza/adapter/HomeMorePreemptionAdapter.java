/*
 * Binds the same listing row as HomeMoreAdapter: formatted number, city, prepay and minimum-spend
 * labels, and price. It has no selection mark and no preemption mode.
 */
package com.miviza.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.utils.StringUtils;

import java.util.List;

/**
 * 首页更多号码独占的号码列表
 */
public class HomeMorePreemptionAdapter extends BaseQuickAdapter<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean, BaseViewHolder> {

    private Context context;

    public HomeMorePreemptionAdapter(Context context, int layoutResId, List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item) {
        View vPlaceholder = helper.getView(R.id.vPlaceholder);
        // Even layout positions hide the placeholder, odd ones show it. For example, position 2
        // hides it and position 3 shows it.
        if (helper.getLayoutPosition() % 2 == 0) {
            vPlaceholder.setVisibility(View.GONE);
        } else {
            vPlaceholder.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvPhoneNumber, StringUtils.phoneNumber(item.getPhoneNumber()));
        helper.setText(R.id.tvSite, item.getCityname());
        // Fixed text labels are placed before the raw prepay and minimum-spend values, so a null
        // value shows as the label followed by "null".
        helper.setText(R.id.tvMoney, "预存" + item.getPrepare());
        helper.setText(R.id.tvMoney2, "低消" + item.getMinConsume());
        helper.setText(R.id.tvCost, item.getPrice());
    }
}
