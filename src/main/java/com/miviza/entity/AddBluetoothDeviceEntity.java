package com.miviza.entity;

/**
 * 添加蓝牙 (NetService.addBluetoothDevice)
 */
public class AddBluetoothDeviceEntity {
}
