/*
 * Binds each saved city search history entry to a row that shows only its name. The row layout
 * comes from the constructor argument.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.CitySearchHistoryEntity;

import java.util.List;

/**
 * 城市搜索历史Adapter
 */

public class CitySearchHistoryAdapter extends BaseQuickAdapter<CitySearchHistoryEntity, BaseViewHolder> {
    private Context context;

    public CitySearchHistoryAdapter(Context context, int layoutResId, List<CitySearchHistoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySearchHistoryEntity item) {
        // The name is the only field shown, so a reused row needs no visibility reset.
        helper.setText(R.id.tvName,item.getName());
    }
}
