/*
 * Shows recommended phone numbers on the home page with the fixed item_home_recommend layout. Each
 * row has a shortened city, a formatted number, the minimum consumption, the price, a prestore
 * text, and a carrier icon and label when a base type is set.
 */
package com.miviza.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.utils.StringUtils;

import java.util.List;

/**
 * 首页推荐号码Adapter
 */

public class HomeRecommendPhoneNumberAdapter extends BaseQuickAdapter<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean, BaseViewHolder> {

    private Context context;

    public HomeRecommendPhoneNumberAdapter(Context context, List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> data) {
        super(R.layout.item_home_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item) {
        // City names longer than three characters are cut to their first three characters plus
        // "...". For example, a five-character name shows three characters and "...". The city
        // name must not be null, since length() is called on it.
        helper.setText(R.id.tvLocation, item.getCityname().length() > 3 ? item.getCityname().substring(0, 3) + "..." : item.getCityname());
        helper.setText(R.id.tvPhoneNumber, StringUtils.phoneNumber(item.getPhoneNumber()));
        helper.setText(R.id.tvConsume, "低消" + item.getMinConsume() + "元");
        helper.setText(R.id.tvCost, item.getPrice());
        // A pre type of "B" shows the fixed text 低至20. Any other type shows 预存, then the prepare
        // amount, then 元.
        helper.setText(R.id.tvPrestore, TextUtils.equals("B", item.getPreType()) ? "低至20" : ("预存" + item.getPrepare() + "元"));

        // TextUtils.isEmpty treats null and "" alike, so both hide the icon and the label. "CTCC"
        // picks the dian_xin icon, and any other non-empty value falls back to the lian_tong icon.
        if (TextUtils.isEmpty(item.getBaseType())) {
            helper.setGone(R.id.ivType, false);
            helper.setGone(R.id.tvType, false);
        } else {
            helper.setGone(R.id.ivType, true);
            helper.setGone(R.id.tvType, true);
            helper.setImageResource(R.id.ivType, TextUtils.equals("CTCC", item.getBaseType()) ? R.drawable.icon_phone_number_type_dian_xin :
                    R.drawable.icon_phone_number_type_lian_tong);
        }
    }
}
