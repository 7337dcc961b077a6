// Stand-in for the unserved BaseRecyclerViewAdapterHelper 2.x library: an item that tells
// BaseMultiItemQuickAdapter which layout (item type) it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
