/*
 * Fills one row per hot city with its name, using the layout id that the caller passes in.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.HotCityEntity;

import java.util.List;

/**
 * Hot city Adapter
 */

public class HotCityAdapter extends BaseQuickAdapter<HotCityEntity.ListBean, BaseViewHolder> {
    private Context context;

    public HotCityAdapter(Context context, int layoutResId, List<HotCityEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCityEntity.ListBean item) {
        // The name is the only field read from each item, so a recycled row carries no other state
        // that would need resetting.
        helper.setText(R.id.tvName, item.getName());
    }
}
