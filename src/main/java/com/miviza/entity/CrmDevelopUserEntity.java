package com.miviza.entity;

/**
 * CRM工号发展用户: the page of users comes under "servInfo" in the shape MyBusinessHallUserEntity
 * reads (its list also accepts the key "servInfoList").
 */
public class CrmDevelopUserEntity {
    private MyBusinessHallUserEntity servInfo;

    public MyBusinessHallUserEntity getServInfo() {
        return servInfo;
    }

    public void setServInfo(MyBusinessHallUserEntity servInfo) {
        this.servInfo = servInfo;
    }
}
