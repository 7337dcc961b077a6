/*
 * Pairs a boolean flag with a string list given at construction.
 */
package com.miviza.eventbusEntity;

import java.util.ArrayList;
import java.util.List;

public class ToTransferHandleEntity {
    private boolean isTransfer;
    private List<String> list;

    public ToTransferHandleEntity(boolean isTransfer, List<String> list) {
        this.isTransfer = isTransfer;
        this.list = list;
    }

    public boolean isTransfer() {
        return isTransfer;
    }

    public void setTransfer(boolean transfer) {
        isTransfer = transfer;
    }

    /**
     * When list is null this returns a new empty ArrayList that is not stored, so adding to it
     * changes nothing here; otherwise the stored list itself is returned and edits to it show
     * through.
     */
    public List<String> getList() {
        return list==null?new ArrayList<>():list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
