/*
 * Holds a list of devices, each an id and a bluetooth1 string, and both getters return "" for null
 * or empty text. The list is returned as stored and may be null, so check it before iterating.
 */
package com.miviza.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 蓝牙信息查询 (NetService.queryBluetoothDevice)
 */
public class QueryBluetoothDeviceEntity {
    private List<EquipListBean> equipList;

    public List<EquipListBean> getEquipList() {
        return equipList;
    }

    public void setEquipList(List<EquipListBean> equipList) {
        this.equipList = equipList;
    }

    public static class EquipListBean {
        private String bluetooth1;
        private String id;

        public String getBluetooth1() {
            return TextUtils.isEmpty(bluetooth1) ? "" : bluetooth1;
        }

        public void setBluetooth1(String bluetooth1) {
            this.bluetooth1 = bluetooth1;
        }

        public String getId() {
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
