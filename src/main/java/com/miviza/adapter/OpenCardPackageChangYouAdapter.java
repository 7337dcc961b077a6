/*
 * Shows selectable package rows in the fixed item_package layout. Each row has the item's name and
 * a selected or unselected icon from its select flag. Both branches set the icon, so recycled rows
 * always reflect the current item.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.OpenCardPackageChangYouEntity;

import java.util.List;

public class OpenCardPackageChangYouAdapter extends BaseQuickAdapter<OpenCardPackageChangYouEntity,BaseViewHolder> {

    private Context context;

    public OpenCardPackageChangYouAdapter(Context context, List<OpenCardPackageChangYouEntity> data) {
        super(R.layout.item_package, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCardPackageChangYouEntity item) {
        if (item.isSelect()) {
            helper.setImageResource(R.id.ivSelectSign,R.drawable.recharge_pay_mode_selected);
        }else {
            helper.setImageResource(R.id.ivSelectSign,R.drawable.recharge_pay_mode_unselect);
        }

        helper.setText(R.id.tvName, item.getName());
    }
}
