/*
 * Holds one int order id, which reads 0 until it is set.
 */
package com.miviza.entity;

public class RechargeOrderEntity {

    private int yytOrderId;

    public int getYytOrderId() {
        return yytOrderId;
    }

    public void setYytOrderId(int yytOrderId) {
        this.yytOrderId = yytOrderId;
    }
}
