/*
 * Binds StopUserEntity rows to the list item layout, showing phone number, user name, a
 * province-city site and the stop name. It shows the values as received, with no masking. It
 * registers the phone number view as a child-click target, so the hosting list's child-click
 * listener receives taps on that view.
 */
package com.miviza.module.account.warningUser.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.module.account.warningUser.entity.StopUserEntity;

import java.util.List;

public class StopUserAdapter extends BaseQuickAdapter<StopUserEntity.ServInfoListBean, BaseViewHolder> {

    private Context context;

    public StopUserAdapter(Context context, int layoutResId, List<StopUserEntity.ServInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StopUserEntity.ServInfoListBean item) {
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber());
        helper.setText(R.id.tvAffiliation, item.getUserName());
        // The site joins two fields with a hyphen: province "A" and city "B" show as "A-B".
        helper.setText(R.id.tvSite, item.getProvinceName() + "-" + item.getCityName());
        helper.setText(R.id.tvState, item.getStopName());
        helper.addOnClickListener(R.id.tvPhoneNumber);
    }
}
