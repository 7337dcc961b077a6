/*
 * Binds each developed-user order row with its bundle name, department name, city, join time and
 * phone number. Each value maps to one text view with no conditions, and the phone number is shown
 * as received, without a concealment check.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.MyUserListEntity;

import java.util.List;

public class MyUserAdapter extends BaseQuickAdapter<MyUserListEntity.YytOrderListBean, BaseViewHolder> {

    private Context context;


    public MyUserAdapter(Context context, int layoutResId, List<MyUserListEntity.YytOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyUserListEntity.YytOrderListBean item) {
        helper.setText(R.id.tvPackage, item.getBundleName());
        helper.setText(R.id.tvName, item.getDeptName());
        helper.setText(R.id.tvSite, item.getCityName());
        helper.setText(R.id.tvTime, item.getInTime());
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber());
    }
}
