/*
 * Renders the SecondBean entries nested in PhoneNumberTypeSelectEntity as chips in a
 * caller-supplied layout, showing each entry's name. Each bean's isSelect flag picks the selected
 * background with white text or the unselected background with dark grey text. The styling matches
 * HomeSearchTypeAdapter, so both levels of the type choice look alike.
 */
package com.miviza.module.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.module.search.entity.PhoneNumberTypeSelectEntity;

import java.util.List;

public class HomeSearchTypeSelectAdapter extends BaseQuickAdapter<PhoneNumberTypeSelectEntity.SecondBean, BaseViewHolder> {

    private Context context;


    /**
     * The layout must include a TextView with id tvType for convert to cast and fill.
     */
    public HomeSearchTypeSelectAdapter(Context context, int layoutId, List<PhoneNumberTypeSelectEntity.SecondBean> data) {
        super(layoutId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberTypeSelectEntity.SecondBean item) {
        TextView tvType = (TextView)helper.getView(R.id.tvType);
        tvType.setText(item.getName());
        // Each branch sets both background and colour, so recycled rows never keep another bean's
        // style.
        if(item.isSelect()){
            tvType.setBackgroundResource(R.drawable.bg_home_search_selected);
            tvType.setTextColor(Color.parseColor("#ffffff"));
        }else{
            tvType.setBackgroundResource(R.drawable.bg_home_search_unselect);
            tvType.setTextColor(Color.parseColor("#333333"));
        }
    }
}
