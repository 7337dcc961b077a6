/*
 * Binds warning users into the shared user row layout. The phone number view is registered as a
 * clickable child so the screen can offer its call dialog.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.WarningUserEntity;

import java.util.List;

public class WarningUserAdapter extends BaseQuickAdapter<WarningUserEntity.ServInfoListBean, BaseViewHolder> {

    private Context context;

    public WarningUserAdapter(Context context, int layoutResId, List<WarningUserEntity.ServInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningUserEntity.ServInfoListBean item) {
        // Every row gets the same fixed status text rather than a value from the item. The site is
        // joined as province-city, and a null part prints as "null".
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber());
        helper.setText(R.id.tvAffiliation, item.getUserName());
        helper.setText(R.id.tvSite, item.getProvinceName() + "-" + item.getCityName());
        helper.setText(R.id.tvState, "余额不足");
        helper.addOnClickListener(R.id.tvPhoneNumber);
    }
}
