/*
 * Fills each row of the paired-reader list from a BluetoothDevice, putting its name and hardware
 * address into two text views. BaseQuickAdapter calls convert whenever it binds a row to a device.
 */
package com.miviza.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;

import java.util.List;

/**
 * 蓝牙读卡器（已配对设备）列表Adapter
 */

public class IDCardReadAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

    public IDCardReadAdapter(Context context, int layoutResId, List<BluetoothDevice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
        helper.setText(R.id.tvName, item.getName());//设备名称
        helper.setText(R.id.tvCode, item.getAddress());//设备地址
    }
}
