/*
 * Binds wallet transaction rows, each showing its description, time, the balance after the change
 * and a signed, colored amount. With month mode on, a row shows the month header only when its
 * month string differs from the item before it, so consecutive rows of one month share one header.
 */
package com.miviza.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.WalletHistoryEntity;
import com.miviza.utils.StringUtils;

import java.util.List;

public class WalletHistoryAdapter extends BaseQuickAdapter<WalletHistoryEntity.WalletListBean, BaseViewHolder> {
    /**
     * This flag is read on every bind, so rows already on screen only pick up a change once they
     * are bound again.
     */
    private boolean isShowMonth;

    public void setShowMonth(boolean showMonth) {
        this.isShowMonth = showMonth;
    }

    public boolean isShowMonth() {
        return isShowMonth;
    }

    public WalletHistoryAdapter(int layoutResId, List<WalletHistoryEntity.WalletListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletHistoryEntity.WalletListBean bean) {
        if (isShowMonth) {
            // Position 0 always opens a header. A later row compares its month with the item just
            // above it in the data, so one month's rows must sit next to each other, and the
            // previous item's month string must be non-null or the call throws.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.tvTopTime, true);
                helper.setText(R.id.tvTopTime, bean.getMyTimeString());
            } else if (!getData().get(helper.getAdapterPosition() - 1).getMyTimeString().equals(bean.getMyTimeString())) {
                helper.setGone(R.id.tvTopTime, true);
                helper.setText(R.id.tvTopTime, bean.getMyTimeString());
            } else {
                helper.setGone(R.id.tvTopTime, false);
            }
        } else {
            helper.setGone(R.id.tvTopTime, false);
        }
        helper.setText(R.id.tvName, bean.getRemark());
        helper.setText(R.id.tvTime, bean.getCreateTime());
        helper.setText(R.id.tvBalance, "钱包余额:" + StringUtils.double2String(bean.getBalance()));
        TextView tvMoney = helper.getView(R.id.tvMoney);
        // The negative flag "Y" takes precedence over inOrOut and always gives a gray minus.
        // Otherwise "A" gives an orange plus, and any other value, null included, gives a gray
        // minus.
        if ("Y".equals(bean.getNegativeFlag())) {
            tvMoney.setTextColor(Color.parseColor("#333333"));
            tvMoney.setText("-" + bean.getShiftBalance() + "");
        } else {
            if ("A".equals(bean.getInOrOut())) {
                tvMoney.setTextColor(Color.parseColor("#f19200"));
                tvMoney.setText("+" + bean.getShiftBalance() + "");
            } else {
                tvMoney.setTextColor(Color.parseColor("#333333"));
                tvMoney.setText("-" + bean.getShiftBalance() + "");
            }

        }
    }
}
