/*
 * Adapter for credits exchange rows backed by recharge entries. The row layout id is passed in by
 * the caller and handed straight to BaseQuickAdapter.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.entity.RechargeEntity;

import java.util.List;

/**
 * 积分兑换Adapter
 */

public class CreditsExchangeAdapter extends BaseQuickAdapter<RechargeEntity, BaseViewHolder> {
    private Context context;

    public CreditsExchangeAdapter(Context context, int layoutResId, List<RechargeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeEntity item) {
        
    }
}
