package com.miviza.module.transaction.schedule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.module.transaction.schedule.entity.ScheduleNewEntity;

/**
 * 工单进度适配器: 号码、套餐、提交时间、状态和订单状态
 */
public class ScheduleNewAdapter extends BaseQuickAdapter<ScheduleNewEntity.ListBean, BaseViewHolder> {

    public ScheduleNewAdapter() {
        super(R.layout.item_schedule_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleNewEntity.ListBean item) {
        helper.setText(R.id.tvPhoneNumber, item.getPhoneNumber()); // 号码
        helper.setText(R.id.tvPackage, item.getBundleName()); // 套餐
        helper.setText(R.id.tvSubmitTime, item.getCreateTime()); // 提交时间
        // The state texts are the names the item carries, shown as they are.
        helper.setText(R.id.tvStatus, item.getStateName()); // 状态
        helper.setText(R.id.tvOrderState, item.getOrderStateName()); // 订单状态
    }
}
