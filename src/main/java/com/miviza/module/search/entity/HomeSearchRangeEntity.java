/*
 * Holds a label and a selected flag; getContent returns an empty string when the label is null or
 * empty.
 */
package com.miviza.module.search.entity;

import android.text.TextUtils;

/**
 * One choosable number range (operator or segment) in the search filters.
 */
public class HomeSearchRangeEntity {
    private String content;
    /**
     * Mutable through setSelect, so a list can toggle entries in place.
     */
    private boolean select;

    public HomeSearchRangeEntity(String content, boolean select) {
        this.content = content;
        this.select = select;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
