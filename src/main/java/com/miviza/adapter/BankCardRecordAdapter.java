/*
 * Lists saved bank cards with the holder name, card number and bank name. The selected card is
 * marked with the same selected and unselected drawables that the account adapter uses.
 */
package com.miviza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.BankCardRecordEntity;

import java.util.List;

public class BankCardRecordAdapter extends BaseQuickAdapter<BankCardRecordEntity.BankInfoListBean, BaseViewHolder>{

    public BankCardRecordAdapter(int layoutResId, List<BankCardRecordEntity.BankInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardRecordEntity.BankInfoListBean item) {
        helper.setText(R.id.tvName,item.getUserName());
        helper.setText(R.id.tvCardId,item.getBankCard());
        helper.setText(R.id.tvInfo,item.getBankName());
        // Both branches set the icon, so a reused row never keeps another card's marker. The
        // select flag is the only thing that decides which drawable appears.
        if (item.isSelect()){
            helper.setImageResource(R.id.ivIcon,R.drawable.recharge_pay_mode_selected);
        }else {
            helper.setImageResource(R.id.ivIcon,R.drawable.recharge_pay_mode_unselect);
        }
    }
}
