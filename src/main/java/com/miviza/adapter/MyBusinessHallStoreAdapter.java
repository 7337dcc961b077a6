/*
 * Binds each business-hall user row: name, province and city, join time and phone number. The
 * number is masked when the shared user settings ask to conceal info. The pay flag decides the
 * last field: paid users show an order count and others show an unpaid status.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.MyBusinessHallStoreEntity;
import com.miviza.utils.StringUtils;
import com.miviza.utils.UserDataManager;

import java.util.List;

public class MyBusinessHallStoreAdapter extends BaseQuickAdapter<MyBusinessHallStoreEntity.YytUserListBean, BaseViewHolder> {

    private Context context;

    public MyBusinessHallStoreAdapter(Context context, int layoutResId, List<MyBusinessHallStoreEntity.YytUserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBusinessHallStoreEntity.YytUserListBean item) {
        helper.setText(R.id.tvName, item.getUserName());
        helper.setText(R.id.tvSite, item.getProvinceName() + " " + item.getCityName());
        helper.setText(R.id.tvTime, item.getInTime());

        // UserDataManager is read at bind time, so changing concealment affects only rows bound
        // afterwards.
        helper.setText(R.id.tvPhoneNumber, UserDataManager.getInstance().isConcealInfo() ? StringUtils.getConcealPhoneNumber(item.getPhoneNumber()) : item.getPhoneNumber());
        // "A" labels the field as a user count and adds the household unit to the order number.
        // Any other flag, null included, shows "未缴费".
        if ("A".equals(item.getPayFlag())) {
            helper.setText(R.id.tvUserSumHint, "用户数：");
            helper.setText(R.id.tvUserSum, item.getMyOrderNum() + "户");
        }else {
            helper.setText(R.id.tvUserSumHint, "状态：");
            helper.setText(R.id.tvUserSum, "未缴费");
        }

    }
}
