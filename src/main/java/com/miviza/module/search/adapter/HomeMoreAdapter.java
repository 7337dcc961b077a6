/*
 * Binds each phone-number listing to an item_home_more row, filling in its number, city, price
 * lines and carrier icon. setPreemption switches on a mode in which convert reads
 * PhoneNumberPreemptionManager to decide which rows show a selection mark. In that mode each bind
 * overwrites the item's select flag, so the manager's contents are what the UI reflects.
 */
package com.miviza.module.search.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.StringUtils;

import java.util.List;

public class HomeMoreAdapter extends BaseQuickAdapter<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean, BaseViewHolder> {

    private Context context;
    private boolean isPreemption;

    public HomeMoreAdapter(Context context, List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> data) {
        super(R.layout.item_home_more, data);
    }

    /**
     * Changing the mode redraws every row, so each selection mark is recomputed by convert against
     * the manager.
     */
    public void setPreemption(boolean preemption) {
        isPreemption = preemption;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item) {
        helper.setText(R.id.tvPhoneNumber, StringUtils.phoneNumber(item.getPhoneNumber()));
        helper.setText(R.id.tvSite, item.getCityname());
        // A preType of exactly "B" shows a fixed label in place of the amount; any other value
        // shows the prepaid prefix, the prepare value and a suffix, e.g. prepare "100" gives
        // prefix + "100" + suffix.
        helper.setText(R.id.tvMoney, TextUtils.equals("B", item.getPreType()) ? "低至20" : "预存" + item.getPrepare() + "元");
        helper.setText(R.id.tvMoney2, "低消" + item.getMinConsume());
        helper.setText(R.id.tvCost, item.getPrice());

        // In preemption mode the selection mark follows the numbers held by the preemption manager
        if(isPreemption){
            // The item's select flag is rewritten on every bind: it is true only when the manager
            // is non-empty and holds this number, so an empty manager clears every row.
            if(!PhoneNumberPreemptionManager.getInstance().isEmpty()){
                if(PhoneNumberPreemptionManager.getInstance().isContain(item.getPhoneNumber())){
                    item.setSelect(true);
                }else{
                    item.setSelect(false);
                }
            }else{
                item.setSelect(false);
            }
            // In this library setGone with true makes the view visible and with false sets it to
            // GONE, so the mark shows only for selected items.
            if(item.isSelect()){
                helper.setGone(R.id.ivSelectSign, true);
            }else{
                helper.setGone(R.id.ivSelectSign, false);
            }
        }else{
            // Outside preemption mode the mark is always hidden and the item's select flag is left
            // as it was.
            helper.setGone(R.id.ivSelectSign, false);
        }

        // A null or empty baseType hides both type views. "CTCC" picks one carrier icon and any
        // other non-empty value picks the other; tvType is made visible here but its text is not
        // set.
        if(TextUtils.isEmpty(item.getBaseType())){
            helper.setGone(R.id.ivType, false);
            helper.setGone(R.id.tvType, false);
        }else{
            helper.setGone(R.id.ivType, true);
            helper.setGone(R.id.tvType, true);
            helper.setImageResource(R.id.ivType, TextUtils.equals("CTCC", item.getBaseType()) ? R.drawable.icon_phone_number_type_dian_xin : R.drawable.icon_phone_number_type_lian_tong);
        }
    }
}
