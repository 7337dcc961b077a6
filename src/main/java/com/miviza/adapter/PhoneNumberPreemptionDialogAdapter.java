/*
 * Lists phone numbers in a preemption dialog, showing each number with its prepaid amount and
 * prepaid period. When an item carries a hall sales config, both values come from that config
 * instead of the item itself. The period arrives in seconds, and one of two setTime overloads
 * turns it into whole days, or "无" when there is none.
 */
package com.miviza.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.utils.StringUtils;

import java.util.List;

public class PhoneNumberPreemptionDialogAdapter extends BaseQuickAdapter<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean, BaseViewHolder> {

    public PhoneNumberPreemptionDialogAdapter(int layoutResId, List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item) {
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber());

        // The config takes priority. Amount and duration are always read from the same source, so
        // the two never mix values from the config and the item.
        if (item.getYytExcreditConfig() != null) {
            helper.setText(R.id.tvMoney, "￥ " + StringUtils.double2String(item.getYytExcreditConfig().getPrepay()));
            setTime(helper, item.getYytExcreditConfig().getPreDuration());
        } else {
            helper.setText(R.id.tvMoney, "￥ " + StringUtils.double2String(item.getPrepay()));
            setTime(helper, item.getPreDuration());
        }
    }

    /**
     * The duration is a String count of seconds. Empty or "0" shows "无". Otherwise it is parsed as
     * a long and divided by 3600, then by 24, with integer division: "172800" gives 48 hours,
     * which is "2天", and "100000" gives 27 hours, which truncates to "1天". A non-numeric value
     * throws NumberFormatException.
     */
    private void setTime(BaseViewHolder helper, String preDuration) {
        if (!TextUtils.isEmpty(preDuration) && !"0".equals(preDuration)) {
            helper.setText(R.id.tvTime, String.valueOf(Long.valueOf(preDuration) / 3600 / 24) + "天");
        } else {
            helper.setText(R.id.tvTime, "无");
        }
    }

    /**
     * The long variant of the same conversion. Java picks this overload or the String one from the
     * declared type the getter returns. Zero shows "无", and 86400 shows "1天".
     */
    private void setTime(BaseViewHolder helper, long preDuration) {
        if (preDuration == 0) {
            helper.setText(R.id.tvTime, "无");
        } else {
            helper.setText(R.id.tvTime, String.valueOf(preDuration / 3600 / 24) + "天");
        }
    }
}
