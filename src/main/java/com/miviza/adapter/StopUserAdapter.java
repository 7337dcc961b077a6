/*
 * Binds stopped users into the layout shared with the warning list. The phone number view is
 * registered as a clickable child, so taps on it reach the screen's child-click listener.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.StopUserEntity;

import java.util.List;

public class StopUserAdapter extends BaseQuickAdapter<StopUserEntity.ServInfoListBean, BaseViewHolder> {

    private Context context;

    public StopUserAdapter(Context context, int layoutResId, List<StopUserEntity.ServInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StopUserEntity.ServInfoListBean item) {
        // tvAffiliation shows the user name, and tvState shows the stop name. The site is joined
        // as province-city by string concatenation, so a null part prints as "null".
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber());
        helper.setText(R.id.tvAffiliation, item.getUserName());
        helper.setText(R.id.tvSite, item.getProvinceName() + "-" + item.getCityName());
        helper.setText(R.id.tvState, item.getStopName());
        helper.addOnClickListener(R.id.tvPhoneNumber);
    }
}
