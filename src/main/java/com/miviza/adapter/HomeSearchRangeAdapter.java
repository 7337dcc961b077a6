/*
 * Renders each range option as a text chip, using the item's content text. The chip's style
 * follows the item's select flag, which this adapter never changes.
 */
package com.miviza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.HomeSearchRangeEntity;

import java.util.List;

/**
 * 首页头部搜索框范围值
 */
public class HomeSearchRangeAdapter extends BaseQuickAdapter<HomeSearchRangeEntity, BaseViewHolder> {

    private Context context;

    public HomeSearchRangeAdapter(Context context, int layoutResId, List<HomeSearchRangeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchRangeEntity item) {
        // Selected chips use the selected background with white text, and others the unselected
        // background with #333333. A changed select flag only shows after the row is rebound
        // through a notify call.
        TextView tvType = helper.getView(R.id.tvType);
        tvType.setText(item.getContent());
        if (item.isSelect()) {
            tvType.setBackgroundResource(R.drawable.bg_home_search_selected);
            tvType.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvType.setBackgroundResource(R.drawable.bg_home_search_unselect);
            tvType.setTextColor(Color.parseColor("#333333"));
        }
    }
}
