// Stand-in for the unserved BaseRecyclerViewAdapterHelper 2.x library: a BaseQuickAdapter whose
// items (MultiItemEntity) pick their own layout, registered with addItemType(type, layout).
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? item.getItemType() : -255;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = layouts == null ? 0 : layouts.get(viewType, 0);
        // An unregistered item type throws IllegalStateException here, whereas the library passes
        // an unfound layout id on to the inflater.
        if (layoutResId == 0) {
            throw new IllegalStateException("no layout for item type " + viewType + ", call addItemType first");
        }
        return createBaseViewHolder(parent, layoutResId);
    }
}
