/*
 * Holds one boolean that the only constructor requires and setIntoHome can later change.
 */
package com.miviza.eventbusEntity;

public class ToBusinessHallEntity {
    private boolean  isIntoHome;

    public ToBusinessHallEntity(boolean isIntoHome) {
        this.isIntoHome = isIntoHome;
    }

    public boolean isIntoHome() {
        return isIntoHome;
    }

    public void setIntoHome(boolean intoHome) {
        isIntoHome = intoHome;
    }
}
