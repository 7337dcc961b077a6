package com.miviza.eventbusEntity;

import android.text.TextUtils;

/**
 * Sticky event for NewsListActivity: the kind of news list to show.
 */
public class ToNewsListEntity {
    private String type;

    public ToNewsListEntity(String type) {
        this.type = type;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
