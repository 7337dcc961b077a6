/*
 * Holds an order id as an int and its fee as a double; both are primitives, so a missing JSON
 * value reads as 0 and 0.0, never null.
 */
package com.miviza.entity;

public class OpenCardOrderEntity {

    private int yytOrderId;
    private double orderFee;

    public int getYytOrderId() {
        return yytOrderId;
    }

    public void setYytOrderId(int yytOrderId) {
        this.yytOrderId = yytOrderId;
    }

    public double getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(double orderFee) {
        this.orderFee = orderFee;
    }
}
