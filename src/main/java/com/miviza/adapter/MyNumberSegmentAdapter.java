/*
 * Renders one phone-number segment as a card. It shows the segment split after its third
 * character, the location, and four two-line statistic blocks. The activation block uses
 * Html.fromHtml so the in-network count is drawn red before the slash and the segment total.
 */
package com.miviza.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.MyNumberSegmentEntity;

import java.util.List;

public class MyNumberSegmentAdapter extends BaseQuickAdapter<MyNumberSegmentEntity.DeptSegmentInfoBean.DeptSegmentListBean, BaseViewHolder> {


    public MyNumberSegmentAdapter(int layoutResId, List<MyNumberSegmentEntity.DeptSegmentInfoBean.DeptSegmentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNumberSegmentEntity.DeptSegmentInfoBean.DeptSegmentListBean item) {
        helper.setText(R.id.tvPhoneNumber, phoneNumber(item.getSegment()));
        helper.setText(R.id.tvSite, item.getProvinceName() + item.getCityName());

        helper.setText(R.id.tvHint1, "号段话费总销账\n" + item.getRealAmount() + "元");
        helper.setText(R.id.tvHint2, "累计活跃用户\n" + item.getAliveCount() + "个");
        helper.setText(R.id.tvHint3, "码号占用费总收入\n" + item.getTotalPrice() + "元");
        // With an in-network count of 12 and a segment count of 100, the line below the heading
        // shows a red "12" followed by "/100".
        helper.setText(R.id.tvHint4, Html.fromHtml("号段激活情况<br/><font color='#ff0000'>" + item.getInnetCount() + "</font>/" + item.getPhoneSegmentCount()));
    }


    /**
     * Inserts two spaces after the third character, so "1701234" becomes "170  1234". The segment
     * needs at least three characters, or substring throws StringIndexOutOfBoundsException.
     */
    private String phoneNumber(String phone) {
        String prefix = phone.substring(0, 3);
        String rest = phone.substring(3, phone.length());
        return prefix + "  " + rest;
    }
}
