/*
 * Binds income award rows with a phone number, time, remark and a signed amount whose color
 * follows its sign. In month mode the same neighbour check as the wallet list decides whether a
 * row opens a month header, and setTopText builds that header's text from the item's month string.
 */
package com.miviza.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.YYTBusinessIncomeEntity;

import java.util.List;

public class YYTBusinessIncomeAdapter extends BaseQuickAdapter<YYTBusinessIncomeEntity.AwardListBean, BaseViewHolder> {

    /**
     * Off until setShowMonth turns it on; each row follows the new value on its next bind.
     */
    private boolean isShowMonth;

    public YYTBusinessIncomeAdapter(int layoutResId, List<YYTBusinessIncomeEntity.AwardListBean> data) {
        super(layoutResId, data);
    }

    public void setShowMonth(boolean showMonth) {
        this.isShowMonth = showMonth;
    }

    @Override
    protected void convert(BaseViewHolder helper, YYTBusinessIncomeEntity.AwardListBean bean) {
        if (isShowMonth) {
            // Position 0 always gets a header. Other rows need a non-null month string on the
            // previous item, and each month's rows must be adjacent in the data.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.tvTopTime, true);
                helper.setText(R.id.tvTopTime, setTopText(bean.getMonth()));
            } else if (!getData().get(helper.getAdapterPosition() - 1).getMonth().equals(bean.getMonth())) {
                helper.setGone(R.id.tvTopTime, true);
                helper.setText(R.id.tvTopTime, setTopText(bean.getMonth()));
            } else {
                helper.setGone(R.id.tvTopTime, false);
            }
        } else {
            helper.setGone(R.id.tvTopTime, false);
        }
        // Negative amounts already carry their own minus from String.valueOf, so only zero and
        // positive amounts get a "+" prepended, and zero therefore shows in orange with a plus.
        if (bean.getAtlastAward() < 0) {
            helper.setTextColor(R.id.tvMoney, Color.parseColor("#333333"));
            helper.setText(R.id.tvMoney, String.valueOf(bean.getAtlastAward()));
        } else {
            helper.setTextColor(R.id.tvMoney, Color.parseColor("#f19200"));
            helper.setText(R.id.tvMoney, "+" + String.valueOf(bean.getAtlastAward()));
        }
        helper.setText(R.id.tvName, bean.getPhoneNumber());
        helper.setText(R.id.tvTime, bean.getCreateTime());
        helper.setText(R.id.tvBalance, bean.getRemark());
    }

    /**
     * A type of "Y" prints the value with a minus in gray; any other type, null included, prints
     * it with a plus in orange.
     */
    private void setText(TextView tvBalance, String type, String value) {
        if ("Y".equals(type)) {
            tvBalance.setText("-" + value);
            tvBalance.setTextColor(Color.parseColor("#333333"));
        } else {
            tvBalance.setText("+" + value);
            tvBalance.setTextColor(Color.parseColor("#f19200"));
        }

    }

    /**
     * Puts 年 after the first four characters and appends 月, so "123456" becomes "1234年56月".
     * Everything after the fourth character is kept, so "1234567" gives "1234年567月". Strings
     * shorter than six characters come back unchanged, and a null argument throws on length().
     */
    private String setTopText(String string) {
        String str = "";
        if (string.length() >= 6) {
            str = string.substring(0, 4) + "年" + string.substring(4, string.length()) + "月";
        } else {
            str = string;
        }
        return str;
    }
}
