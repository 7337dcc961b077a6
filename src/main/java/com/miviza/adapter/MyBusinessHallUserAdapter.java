/*
 * Binds one business-hall order per row: phone number, department, location and creation time. No
 * click targets are registered.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.MyBusinessHallUserEntity;

import java.util.List;

/**
 * 我的营业厅办理用户
 */

public class MyBusinessHallUserAdapter extends BaseQuickAdapter<MyBusinessHallUserEntity.YytOrderListBean, BaseViewHolder> {

    private Context context;

    public MyBusinessHallUserAdapter(Context context, int layoutResId, List<MyBusinessHallUserEntity.YytOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBusinessHallUserEntity.YytOrderListBean item) {
        // tvState shows the order's creation time. The site is built as province, a hyphen, then
        // city; for example "A" and "B" give "A-B", and a null part prints as "null".
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber());
        helper.setText(R.id.tvAffiliation, item.getDeptName());
        helper.setText(R.id.tvSite, item.getProvinceName() + "-" + item.getCityName());
        helper.setText(R.id.tvState, item.getCreateTime());
    }
}
