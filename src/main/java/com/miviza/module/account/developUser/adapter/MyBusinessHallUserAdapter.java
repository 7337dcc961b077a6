/*
 * Binds each order-list entry to one row of the item layout, filling phone number, province-city
 * site, department and creation time, and showing or hiding two optional rows. The state given to
 * setState is read only at bind time, so it must be set before rows are drawn; setState itself
 * does not redraw anything.
 */
package com.miviza.module.account.developUser.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.MyBusinessHallUserEntity;
import com.miviza.utils.StringUtils;
import com.miviza.utils.UserDataManager;

import java.util.List;

public class MyBusinessHallUserAdapter extends BaseQuickAdapter<MyBusinessHallUserEntity.YytOrderListBean, BaseViewHolder> {
    private Context context;
    /**
     * Only the value "B" changes binding, by adding the cancel-time row; null or any other value
     * hides that row.
     */
    private String state;

    public MyBusinessHallUserAdapter(Context context, List<MyBusinessHallUserEntity.YytOrderListBean> data) {
        super(R.layout.item_my_business_hall_user, data);
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBusinessHallUserEntity.YytOrderListBean item) {
        // The number is masked through StringUtils only while UserDataManager reports that
        // personal info should be concealed.
        helper.setText(R.id.tvPhoneNumber, UserDataManager.getInstance().isConcealInfo() ? StringUtils.getConcealPhoneNumber(item.getPhoneNumber()) : item.getPhoneNumber());
        helper.setText(R.id.tvSite, item.getProvinceName() + "-" + item.getCityName());
        helper.setText(R.id.tvDept, item.getDeptName());
        helper.setText(R.id.tvTime, item.getCreateTime());
        if (TextUtils.equals("B", state)) {
            // In BaseViewHolder, setGone(id, true) makes the view visible and false sets it GONE,
            // so this branch shows the row.
            helper.setGone(R.id.vCancelTimeParent, true);
            helper.setText(R.id.tvCancelTime, item.getUpdateTime());
        } else {
            helper.setGone(R.id.vCancelTimeParent, false);
        }
        // A null or empty base type hides the row, "CTCC" shows the first label, and any other
        // non-empty value falls to the second label.
        if (TextUtils.isEmpty(item.getBaseType())) {
            helper.setGone(R.id.vBaseTypeParent, false);
        } else {
            helper.setGone(R.id.vBaseTypeParent, true);
            helper.setText(R.id.tvBaseType, TextUtils.equals("CTCC", item.getBaseType()) ? "电信" : "联通");
        }
    }
}
