/*
 * Renders each HomeSearchRangeEntity as a chip in the fixed item_home_search_type layout, showing
 * its content text. The item's isSelect flag picks either the selected background with white text
 * or the unselected background with dark grey text. Callers flip the flag on the entity and
 * refresh to change the look.
 */
package com.miviza.module.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.module.search.entity.HomeSearchRangeEntity;

import java.util.List;

public class HomeSearchRangeAdapter extends BaseQuickAdapter<HomeSearchRangeEntity, BaseViewHolder> {

    private Context context;


    public HomeSearchRangeAdapter(Context context, List<HomeSearchRangeEntity> data) {
        super(R.layout.item_home_search_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchRangeEntity item) {
        TextView tvType = (TextView)helper.getView(R.id.tvType);
        tvType.setText(item.getContent());
        // Setting both styles in each branch keeps recycled rows from carrying over another item's
        // state.
        if(item.isSelect()){
            tvType.setBackgroundResource(R.drawable.bg_home_search_selected);
            tvType.setTextColor(Color.parseColor("#ffffff"));
        }else{
            tvType.setBackgroundResource(R.drawable.bg_home_search_unselect);
            tvType.setTextColor(Color.parseColor("#333333"));
        }
    }
}
