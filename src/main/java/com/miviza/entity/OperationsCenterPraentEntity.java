/*
 * A group row that the adapter library can expand. IExpandable exposes its entries and an expanded
 * flag, while MultiItemEntity gives a fixed row type. The flag starts false, and the child list
 * stays null until it is set.
 */
package com.miviza.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 运营中心 group row (item type 1): a title whose help entries (OperationsCenterEntity) unfold under
 * it.
 */
public class OperationsCenterPraentEntity implements MultiItemEntity, IExpandable<OperationsCenterEntity> {
    private long id;
    private String rname;
    private boolean expanded;
    private List<OperationsCenterEntity> subItems;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRname() {
        return TextUtils.isEmpty(rname) ? "" : rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<OperationsCenterEntity> getSubItems() {
        // Returned as stored; it stays null until setSubItems is called.
        return subItems;
    }

    public void setSubItems(List<OperationsCenterEntity> subItems) {
        this.subItems = subItems;
    }

    @Override
    public int getItemType() {
        // A constant, not data. It must differ from the entry type so that group rows and entries
        // get separate layouts.
        return 1;
    }
}
