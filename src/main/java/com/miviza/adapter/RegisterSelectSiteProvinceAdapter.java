/*
 * Fills a province row in the registration site picker with its name. The row is styled by
 * item.isSelect(): a white background with accent-colored text when selected, and a light grey
 * background with dark text otherwise.
 */
package com.miviza.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.RegisterSelectSiteEntity;

import java.util.List;

public class RegisterSelectSiteProvinceAdapter extends BaseQuickAdapter<RegisterSelectSiteEntity.ListBean, BaseViewHolder> {
    private Context context;

    public RegisterSelectSiteProvinceAdapter(Context context, int layoutResId, List<RegisterSelectSiteEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterSelectSiteEntity.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
        // Each branch sets both the background and the text color, so recycled rows always show
        // the current selection state and never the previous one.
        if(item.isSelect()){
            helper.setBackgroundColor(R.id.tvName, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tvName, Color.parseColor("#f19200"));
        }else{
            helper.setBackgroundColor(R.id.tvName, Color.parseColor("#FAFAFA"));
            helper.setTextColor(R.id.tvName, Color.parseColor("#333333"));
        }
    }
}
