/*
 * Renders each PhoneNumberTypeSelectEntity as a chip in a caller-supplied layout, showing its
 * name. The entity's isSelect flag chooses the selected background with white text or the
 * unselected background with dark grey text. It styles the top-level entries; their SecondBean
 * children are drawn by HomeSearchTypeSelectAdapter with the same look.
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

public class HomeSearchTypeAdapter extends BaseQuickAdapter<PhoneNumberTypeSelectEntity, BaseViewHolder> {

    private Context context;


    /**
     * The given layout must contain a TextView with id tvType, since convert casts that view and
     * writes to it.
     */
    public HomeSearchTypeAdapter(Context context, int layoutId, List<PhoneNumberTypeSelectEntity> data) {
        super(layoutId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberTypeSelectEntity item) {
        TextView tvType = (TextView)helper.getView(R.id.tvType);
        tvType.setText(item.getName());
        if(item.isSelect()){
            tvType.setBackgroundResource(R.drawable.bg_home_search_selected);
            tvType.setTextColor(Color.parseColor("#ffffff"));
        }else{
            tvType.setBackgroundResource(R.drawable.bg_home_search_unselect);
            tvType.setTextColor(Color.parseColor("#333333"));
        }
    }
}
