/*
 * Lists Bluetooth devices available for binding. Each row shows the device's numeric id and its
 * first Bluetooth code.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.QueryBluetoothDeviceEntity;

import java.util.List;

/**
 * 设备绑定Adapter
 */

public class DeviceBindAdapter extends BaseQuickAdapter<QueryBluetoothDeviceEntity.EquipListBean, BaseViewHolder> {
    private Context context;

    public DeviceBindAdapter(Context context, int layoutResId, List<QueryBluetoothDeviceEntity.EquipListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryBluetoothDeviceEntity.EquipListBean item) {
        // The empty-string prefix turns the numeric id into text, because an int passed to setText
        // would be taken as a string resource id.
        helper.setText(R.id.tvName,""+item.getId());
        helper.setText(R.id.tvCode,item.getBluetooth1());
    }
}
