/*
 * Renders each HomeSearchEntity as a single selectable chip whose text is the entity's name. A
 * selected item gets the selected background with white text; an unselected one gets the
 * unselected background with dark grey text. Selection state lives on the entity, so callers
 * change isSelect and refresh the adapter to restyle.
 */
package com.miviza.module.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.module.search.entity.HomeSearchEntity;

import java.util.List;

public class HomeSearchMoneyAdapter extends BaseQuickAdapter<HomeSearchEntity, BaseViewHolder> {

    private Context context;


    /**
     * The supplied layout must contain a TextView with id tvType, which convert casts and writes
     * to.
     */
    public HomeSearchMoneyAdapter(Context context, int layoutId, List<HomeSearchEntity> data) {
        super(layoutId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchEntity item) {
        TextView tvType = (TextView)helper.getView(R.id.tvType);
        tvType.setText(item.getName());
        // Both background and text colour are set in each branch, so a recycled row never keeps
        // the previous item's styling.
        if(item.isSelect()){
            tvType.setBackgroundResource(R.drawable.bg_home_search_selected);
            tvType.setTextColor(Color.parseColor("#ffffff"));
        }else{
            tvType.setBackgroundResource(R.drawable.bg_home_search_unselect);
            tvType.setTextColor(Color.parseColor("#333333"));
        }
    }
}
