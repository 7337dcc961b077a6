// Stand-in for the unserved BaseRecyclerViewAdapterHelper 2.x library: an item with sub items
// that BaseQuickAdapter.collapse(int) can fold away.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
