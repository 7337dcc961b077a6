/*
 * Renders each money option as a text chip. The chip's style follows the item's select flag, and
 * this adapter never changes that flag.
 */
package com.miviza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.HomeSearchEntity;

import java.util.List;

/**
 * 首页头部搜索框金额选项
 */
public class HomeSearchMoneyAdapter extends BaseQuickAdapter<HomeSearchEntity, BaseViewHolder> {

    private Context context;

    public HomeSearchMoneyAdapter(Context context, int layoutResId, List<HomeSearchEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchEntity item) {
        // Selected chips get the selected background and white text; others get the unselected
        // background and #333333 text. Whoever changes isSelect must notify the adapter, or the
        // chip keeps its old look.
        TextView tvType = helper.getView(R.id.tvType);
        tvType.setText(item.getName());
        if (item.isSelect()) {
            tvType.setBackgroundResource(R.drawable.bg_home_search_selected);
            tvType.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvType.setBackgroundResource(R.drawable.bg_home_search_unselect);
            tvType.setTextColor(Color.parseColor("#333333"));
        }
    }
}
