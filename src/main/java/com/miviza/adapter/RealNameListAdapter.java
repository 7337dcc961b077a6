/*
 * Fills a real-name verification list row with the phone number, customer name, update time and
 * review status name, copied straight from each ServInfoRealNameListBean without formatting.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.RealNameListEntity;

import java.util.List;

/**
 * 个人业务--实名制列表-RealNameInfoBean-ServInfoRealNameListBean
 */
public class RealNameListAdapter extends BaseQuickAdapter<RealNameListEntity.RealNameInfoBean.ServInfoRealNameListBean, BaseViewHolder> {
    private Context context;

    public RealNameListAdapter(Context context, int layoutResId, List<RealNameListEntity.RealNameInfoBean.ServInfoRealNameListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Each setText overwrites the row's previous values, so recycled rows need no separate reset.
     */
    @Override
    protected void convert(BaseViewHolder helper, RealNameListEntity.RealNameInfoBean.ServInfoRealNameListBean item) {
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber());
        helper.setText(R.id.tvName, item.getCustomerName());
        helper.setText(R.id.tvTime, item.getUpdateTime());
        helper.setText(R.id.tvStatus, item.getExamineName());
    }
}
