/*
 * A list adapter over RechargeEntity rows whose convert binds no data, so each row shows the
 * layout exactly as inflated.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.entity.RechargeEntity;

import java.util.List;

public class RecommendBusinessHallAccountAdapter extends BaseQuickAdapter<RechargeEntity, BaseViewHolder> {
    private Context context;

    public RecommendBusinessHallAccountAdapter(Context context, int layoutResId, List<RechargeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeEntity item) {
    }
}
