/*
 * Shows numbers transferred to the current user, with site, number and carrier label, prestore,
 * package minimum spend and prepaid period. The prepay amount comes from the hall sales config
 * when present, otherwise from the item, and one of two setMoney overloads is chosen by the
 * getter's type. setTime runs last and replaces the prepaid-period text bound earlier, adding
 * color for periods that are nearly used up.
 */
package com.miviza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.utils.StringUtils;

import java.util.List;

/**
 * 转售给我的号码适配器--转售给我列表—PhoneNumberListBean
 */
public class TransferToMeAdapter extends BaseQuickAdapter<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean, BaseViewHolder> {
    private Context context;

    public TransferToMeAdapter(Context context, int layoutResId, List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item) {
        helper.setText(R.id.tvSite, item.getProvincename() + " " + item.getCityname());
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber() + (TextUtils.isEmpty(item.getBaseType()) ? "" : ("\n(" + (TextUtils.equals("CTCC", item.getBaseType()) ? "电信" : "联通")) + ")"));
        helper.setText(R.id.tvPrestore, item.getPrepare());
        helper.setText(R.id.tvPackageMoney, item.getMinConsume());
        // setTime at the end of convert overwrites this text, so the value shown is the one
        // setTime decides.
        helper.setText(R.id.tvPrepayTime, item.getPreDuration());
        if (item.getYytExcreditConfig() != null) {//营业厅售卖配置
            setMoney(helper, item.getYytExcreditConfig().getPrepay());
        } else {
            setMoney(helper, item.getPrepay());
        }
        setTime(helper, item.getEndDuration(), item.getUsedDuration());
    }

    /**
     * 金额展示
     */
    private void setMoney(BaseViewHolder helper, long money) {
        // The whole-number amount is printed as plain digits with no decimal formatting.
        if (money == 0) {
            helper.setText(R.id.tvPrepay, "0");
        } else {
            helper.setText(R.id.tvPrepay, String.valueOf(money));
        }
    }

    /**
     * 金额展示
     */
    private void setMoney(BaseViewHolder helper, String money) {
        // Empty or null shows "0". Otherwise the string goes through StringUtils.double2String,
        // matching the formatting used elsewhere for money.
        if (TextUtils.isEmpty(money)) {
            helper.setText(R.id.tvPrepay, "0");
        } else {
            helper.setText(R.id.tvPrepay, StringUtils.double2String(money));
        }
    }

    /**
     * 时间展示
     *
     * @param endDuration  预存期限
     * @param usedDuration 已使用时长
     */
    private void setTime(BaseViewHolder helper, String endDuration, String usedDuration) {
        // An empty or "0" end duration means no prepaid period, shown as "无" in dark grey, and
        // usedDuration is then not parsed.
        if (TextUtils.isEmpty(endDuration) || "0".equals(endDuration)) {
            helper.setText(R.id.tvPrepayTime, "无");
            helper.setTextColor(R.id.tvPrepayTime, Color.parseColor("#333333"));
        } else {
            helper.setText(R.id.tvPrepayTime, endDuration);
            // usedDuration must parse as an int. Values from 1 to 24 turn the text red, so "12" is
            // red while "0" and "30" stay dark grey. Both branches set a color, so recycled rows
            // never keep red by mistake.
            if (Integer.valueOf(usedDuration) <= 24 && Integer.valueOf(usedDuration) != 0) {//标红
                helper.setTextColor(R.id.tvPrepayTime, Color.RED);
            } else {//不标红
                helper.setTextColor(R.id.tvPrepayTime, Color.parseColor("#333333"));
            }
        }
    }

}
