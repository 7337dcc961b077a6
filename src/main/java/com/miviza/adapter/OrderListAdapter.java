/*
 * Binds order rows with the phone number, bundle name, submit time and the state name as supplied
 * by the item.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.ScheduleEntity;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<ScheduleEntity.YytOrderListBean, BaseViewHolder> {

    private Context context;

    public OrderListAdapter(Context context, int layoutResId, List<ScheduleEntity.YytOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleEntity.YytOrderListBean item) {
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber());
        helper.setText(R.id.tvPackage, item.getBundleName());
        helper.setText(R.id.tvSubmitTime, item.getCreateTime());

        helper.setText(R.id.tvStatus, item.getStateName());
    }


    /**
     * Maps a status code to a label: "A" gives paid, "B" unpaid, "T" not submitted, "D" completed
     * and "E" abnormal. Any other code returns an empty string, and a null code throws
     * NullPointerException in the string switch.
     */
    private String getStatus(String status) {
        switch (status) {
            case "A":
                status = "已支付";
                break;
            case "B":
                status = "未支付";
                break;
            case "T":
                status = "未提交";
                break;
            case "D":
                status = "已竣工";
                break;
            case "E":
                status = "异常";
                break;
            default:
                status = "";
                break;
        }
        return status;
    }
}
