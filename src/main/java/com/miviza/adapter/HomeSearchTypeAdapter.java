/*
 * Renders each top-level number-type option as a text chip showing its name. The chip's style
 * follows the item's select flag, which this adapter only reads.
 */
package com.miviza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.PhoneNumberTypeSelectEntity;

import java.util.List;

/**
 * 首页头部搜索框类型选项
 */
public class HomeSearchTypeAdapter extends BaseQuickAdapter<PhoneNumberTypeSelectEntity, BaseViewHolder> {

    private Context context;

    public HomeSearchTypeAdapter(Context context, int layoutResId, List<PhoneNumberTypeSelectEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberTypeSelectEntity item) {
        // The look switches between the selected background with white text and the unselected
        // background with #333333 text. Restyling needs isSelect updated and the row rebound.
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
