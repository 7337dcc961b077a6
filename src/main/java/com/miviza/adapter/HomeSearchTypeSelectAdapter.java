/*
 * Renders the nested second-level type options of PhoneNumberTypeSelectEntity as text chips. Each
 * chip's style follows the nested item's own select flag, which this adapter only reads.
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
 * 首页搜索区二级类型选择
 */
public class HomeSearchTypeSelectAdapter extends BaseQuickAdapter<PhoneNumberTypeSelectEntity.SecondBean, BaseViewHolder> {

    private Context context;

    public HomeSearchTypeSelectAdapter(Context context, int layoutResId, List<PhoneNumberTypeSelectEntity.SecondBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberTypeSelectEntity.SecondBean item) {
        // Uses the same two backgrounds and text colours as the top-level type chips, so both
        // levels look alike. A changed flag shows only after the row is rebound.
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
