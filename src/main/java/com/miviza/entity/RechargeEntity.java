/*
 * Holds one selectable top-up amount and a flag that marks whether it is the chosen option. The
 * constructor sets both values, and the setters can change either one later.
 */
package com.miviza.entity;

/**
 * One top-up amount choice in yuan.
 */
public class RechargeEntity {
    private int money;
    private boolean selected;

    public RechargeEntity(int money, boolean selected) {
        this.money = money;
        this.selected = selected;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
