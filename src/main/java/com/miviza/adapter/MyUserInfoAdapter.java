/*
 * Lists a user's bills, one row per bill. Each row shows the bill month, the discount amount and
 * the original amount. Each value is joined to an empty string so setText receives text.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.module.account.developUser.entity.DevelopUserInfoEntity;

import java.util.List;

public class MyUserInfoAdapter extends BaseQuickAdapter<DevelopUserInfoEntity.BillListBean, BaseViewHolder> {

    private Context context;

    public MyUserInfoAdapter(Context context, int layoutResId, List<DevelopUserInfoEntity.BillListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevelopUserInfoEntity.BillListBean item) {
        helper.setText(R.id.tvTime, item.getBillMonth()+"");
        helper.setText(R.id.tvMoney, item.getDiscountAmount()+"");
        helper.setText(R.id.tvBalance, item.getOriAmount()+"");
    }
}
