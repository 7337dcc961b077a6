/*
 * Shows recharge amount choices as tiles labelled with the amount plus "元". A selected tile gets
 * white text on the selected background, and the others get grey text on the unselected
 * background. Colors are read through the application context MyApp.CONTEXT, not a passed-in
 * context.
 */
package com.miviza.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.app.MyApp;
import com.miviza.entity.RechargeEntity;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeEntity, BaseViewHolder> {
    private Context context;

    public RechargeAdapter(Context context, int layoutResId, List<RechargeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeEntity item) {
        TextView tvMoney = helper.getView(R.id.tvMoney);
        tvMoney.setText(item.getMoney() + "元");
        // Both branches set both the color and the background, so a recycled tile cannot keep the
        // selected look of the item it showed before.
        if (item.isSelected()) {//选中
            tvMoney.setTextColor(MyApp.CONTEXT.getResources().getColor(R.color.white));
            tvMoney.setBackgroundResource(R.drawable.bg_recharge_selected);
        } else {//未选中
            tvMoney.setTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorb3b3b3));
            tvMoney.setBackgroundResource(R.drawable.bg_recharge_unselect);
        }
    }
}
