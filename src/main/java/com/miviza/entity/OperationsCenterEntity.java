/*
 * One entry row for a multi-type list. Its getItemType returns a constant, so every entry uses the
 * same layout whatever its data. The string getters map null or empty to "".
 */
package com.miviza.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 运营中心 help entry (item type 2): shows a link (showType "A", toUrl) or rich text (contents).
 */
public class OperationsCenterEntity implements MultiItemEntity {
    private String contents;
    private String rname;
    /**
     * Returns "" when unset, so an equals check against a marker gives false rather than throwing.
     */
    private String showType;
    private String toUrl;

    public String getContents() {
        return TextUtils.isEmpty(contents) ? "" : contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getRname() {
        return TextUtils.isEmpty(rname) ? "" : rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getShowType() {
        return TextUtils.isEmpty(showType) ? "" : showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getToUrl() {
        return TextUtils.isEmpty(toUrl) ? "" : toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    @Override
    public int getItemType() {
        // Must stay different from the group row's type so the adapter can tell the two kinds of
        // row apart.
        return 2;
    }
}
