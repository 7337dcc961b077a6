/*
 * Binds phone-number listing rows: formatted number, city, prepay and minimum-spend labels, and
 * price. A placeholder view is hidden on even layout positions and shown on odd ones. When
 * preemption mode is on, each bind rewrites the item's select flag from the
 * PhoneNumberPreemptionManager singleton and shows the selection mark for numbers it contains.
 * setPreemption switches the mode and rebinds every row.
 */
package com.miviza.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.StringUtils;

import java.util.List;

public class HomeMoreAdapter extends BaseQuickAdapter<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean, BaseViewHolder> {

    private Context context;
    private boolean isPreemption;//是否显示独占选中标记

    public HomeMoreAdapter(Context context, int layoutResId, List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> data) {
        super(layoutResId, data);
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, so each row's mark is redrawn under the new
     * mode.
     */
    public void setPreemption(boolean preemption) {
        isPreemption = preemption;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item) {
        View vPlaceholder = helper.getView(R.id.vPlaceholder);
        // Positions 0, 2 and 4 hide the placeholder; positions 1 and 3 show it.
        if (helper.getLayoutPosition() % 2 == 0) {
            vPlaceholder.setVisibility(View.GONE);
        } else {
            vPlaceholder.setVisibility(View.VISIBLE);
        }
        // The number goes through StringUtils.phoneNumber before display; the preemption check
        // below uses the raw number.
        helper.setText(R.id.tvPhoneNumber, StringUtils.phoneNumber(item.getPhoneNumber()));
        helper.setText(R.id.tvSite, item.getCityname());
        helper.setText(R.id.tvMoney, "预存" + item.getPrepare());
        helper.setText(R.id.tvMoney2, "低消" + item.getMinConsume());
        helper.setText(R.id.tvCost, item.getPrice());
        // In preemption mode, the manager overwrites the item's flag on every bind: an empty
        // manager or a number it lacks gives false. Outside this mode the flag is left as it is
        // and the mark stays hidden.
        if (isPreemption) {
            if (!PhoneNumberPreemptionManager.getInstance().isEmpty()) {
                if (PhoneNumberPreemptionManager.getInstance().isContain(item.getPhoneNumber())) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            } else {
                item.setSelect(false);
            }
            if (item.isSelect()) {
                // setGone(id, true) makes the view visible and false makes it GONE.
                helper.setGone(R.id.ivSelectSign, true);
            } else {
                helper.setGone(R.id.ivSelectSign, false);
            }
        } else {
            helper.setGone(R.id.ivSelectSign, false);
        }
    }
}
