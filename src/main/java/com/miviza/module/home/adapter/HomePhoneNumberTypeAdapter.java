/*
 * Binds each phone-number type entry to the single tvType label of a BaseQuickAdapter row, showing
 * its name and switching background and text colour on its select flag.
 */
package com.miviza.module.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.module.search.entity.PhoneNumberTypeSelectEntity;

public class HomePhoneNumberTypeAdapter extends BaseQuickAdapter<PhoneNumberTypeSelectEntity, BaseViewHolder> {

    private Context context;

    public HomePhoneNumberTypeAdapter(Context Context) {
        super(R.layout.item_home_phone_number_type);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PhoneNumberTypeSelectEntity entity) {
        TextView tvType = baseViewHolder.getView(R.id.tvType);

        tvType.setText(entity.getName());
        // Selection is read from the entity on every bind, so after changing isSelect the caller
        // must refresh the adapter for the look to change; selected rows get white text, others
        // dark grey.
        if (entity.isSelect()) {
            tvType.setBackgroundResource(R.drawable.bg_home_search_selected);
            tvType.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvType.setBackgroundResource(R.drawable.bg_home_search_unselect);
            tvType.setTextColor(Color.parseColor("#333333"));
        }
    }
}
