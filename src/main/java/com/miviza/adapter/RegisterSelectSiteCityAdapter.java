/*
 * Fills a city row in the registration site picker with the ListBean's name. Selection state is
 * not shown here, unlike the province adapter.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.RegisterSelectSiteEntity;

import java.util.List;

public class RegisterSelectSiteCityAdapter extends BaseQuickAdapter<RegisterSelectSiteEntity.ListBean, BaseViewHolder> {
    private Context context;

    public RegisterSelectSiteCityAdapter(Context context, int layoutResId, List<RegisterSelectSiteEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterSelectSiteEntity.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
    }
}
