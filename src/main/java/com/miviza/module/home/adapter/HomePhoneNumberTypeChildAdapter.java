/*
 * Renders the nested SecondBean entries of a phone-number type with the same row layout and the
 * same selected and unselected styling as the top-level type list, so a child row looks like a
 * parent row.
 */
package com.miviza.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.module.search.entity.PhoneNumberTypeSelectEntity;

public class HomePhoneNumberTypeChildAdapter extends BaseQuickAdapter<PhoneNumberTypeSelectEntity.SecondBean, BaseViewHolder> {

    private Context context;

    public HomePhoneNumberTypeChildAdapter(Context Context) {
        super(R.layout.item_home_phone_number_type);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PhoneNumberTypeSelectEntity.SecondBean entity) {
        TextView tvType = baseViewHolder.getView(R.id.tvType);


        tvType.setText(entity.getName());
        // Styling follows only isSelect at bind time; the adapter keeps no selection state of its
        // own, so single or multiple selection is whatever the caller writes into the beans before
        // refreshing.
        if (entity.isSelect()) {
            tvType.setBackgroundResource(R.drawable.bg_home_search_selected);
            tvType.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvType.setBackgroundResource(R.drawable.bg_home_search_unselect);
            tvType.setTextColor(Color.parseColor("#333333"));
        }
    }
}
