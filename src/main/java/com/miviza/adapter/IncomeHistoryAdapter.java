/*
 * Binds award-history rows into a list and can group them under month headers. When month display
 * is on, convert compares each row's month with the previous row's, so a header appears only where
 * the month changes. The type value then picks which name and amount fields fill the row, and
 * setText turns the amount into a signed, colored string. setShowMonth and setType are read on
 * each bind, so they affect only rows bound after they are set.
 */
package com.miviza.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.IncomeHistoryEntity;

import java.util.List;

public class IncomeHistoryAdapter extends BaseQuickAdapter<IncomeHistoryEntity.AwardListBean,BaseViewHolder> {

    /**
     * When false, every row hides its month header.
     */
    private boolean isShowMonth;

    public void setShowMonth(boolean showMonth) {
        isShowMonth = showMonth;
    }

    public IncomeHistoryAdapter(int layoutResId, List<IncomeHistoryEntity.AwardListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only "B" is tested. Any other value, null included, uses the award phone number and the fee.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeHistoryEntity.AwardListBean item) {
        if (isShowMonth) {
            // The first row has no row before it, so it always shows its header.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.tvTopTime, true);
                helper.setText(R.id.tvTopTime,setTopText(item.getMonth()));
            }else {
                // Reads the previous item from the adapter's data. Calling equals on its month
                // requires that month to be non-null.
                String lastTime = getData().get(helper.getAdapterPosition() - 1).getMonth();
                if (!lastTime.equals(item.getMonth())) {
                    helper.setGone(R.id.tvTopTime, true);
                    helper.setText(R.id.tvTopTime,setTopText(item.getMonth()));
                }else {
                    // setGone with false makes the header GONE, so rows in one month share the
                    // header of that month's first row. The explicit hide is needed because
                    // recycled views may still be showing a header.
                    helper.setGone(R.id.tvTopTime, false);
                }
            }
        }else {
            helper.setGone(R.id.tvTopTime, false);
        }

        TextView textView = helper.getView(R.id.tvMoney);
        if ("B".equals(type)) {
            helper.setText(R.id.tvName, item.getPhoneNumber());
            setText(textView,item.getLogOutFlag(),item.getQudaoAward());
        }else {
            helper.setText(R.id.tvName, item.getPhoneNumberAward());
            setText(textView,item.getLogOutFlag(),String.valueOf(item.getFee()));
        }

        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvBalance, item.getRemark());

    }

    /**
     * A "Y" flag gives a minus sign and gray text. Anything else, null included, gives a plus sign
     * and orange text.
     */
    private void setText(TextView textView,String LogOutFlag,String num) {
        if ("Y".equals(LogOutFlag)) {
            textView.setText("-" + num);
            textView.setTextColor(Color.parseColor("#333333"));
        }else {
            textView.setText("+" + num);
            textView.setTextColor(Color.parseColor("#f19200"));
        }
    }

    /**
     * Puts the year character after the first four characters and the month character at the end,
     * so "202403" becomes "2024年03月". Strings shorter than six characters come back unchanged.
     */
    private String setTopText(String yearMonth) {
        if (yearMonth.length() >= 6) {
            return yearMonth.substring(0, 4) + "年" + yearMonth.substring(4, yearMonth.length()) + "月";
        }
        return yearMonth;
    }
}
