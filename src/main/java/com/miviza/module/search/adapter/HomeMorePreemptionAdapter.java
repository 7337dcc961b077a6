/*
 * Binds phone-number listings to a caller-supplied row layout with number, city, prepaid amount,
 * minimum spend and price. Every other row shows a placeholder view chosen by position parity. No
 * preType check or selection logic is applied here.
 */
package com.miviza.module.search.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.utils.StringUtils;

import java.util.List;

public class HomeMorePreemptionAdapter extends BaseQuickAdapter<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean, BaseViewHolder> {

    private Context context;

    public HomeMorePreemptionAdapter(Context context,int layoutId, List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> data) {
        super(layoutId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item) {
        // The placeholder is shown only for items at odd positions
        View vPlaceholder = helper.getView(R.id.vPlaceholder);
        // Layout position counts any header rows added to the adapter, so position 0 hides the
        // placeholder and 1 shows it, and adding a header flips which items get it.
        if(helper.getLayoutPosition()%2 ==0){
            vPlaceholder.setVisibility(View.GONE);
        }else{
            vPlaceholder.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tvPhoneNumber, StringUtils.phoneNumber(item.getPhoneNumber()));
        helper.setText(R.id.tvSite, item.getCityname());
        // The prepaid text is always prefix plus prepare value with no suffix, whatever the
        // preType.
        helper.setText(R.id.tvMoney, "预存" + item.getPrepare());
        helper.setText(R.id.tvMoney2, "低消" + item.getMinConsume());
        helper.setText(R.id.tvCost, item.getPrice());
    }
}
