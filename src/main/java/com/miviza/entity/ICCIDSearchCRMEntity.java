/*
 * Wraps one ICCIDSearchEntity page under simInfo; getSimInfo returns null when that field was
 * never set.
 */
package com.miviza.entity;

public class ICCIDSearchCRMEntity {
    private ICCIDSearchEntity simInfo;

    public ICCIDSearchEntity getSimInfo() {
        return simInfo;
    }

    public void setSimInfo(ICCIDSearchEntity simInfo) {
        this.simInfo = simInfo;
    }

}
