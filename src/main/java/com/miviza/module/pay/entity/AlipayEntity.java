/*
 * Holds one string field, encry, with a plain getter and setter.
 */
package com.miviza.module.pay.entity;

public class AlipayEntity {
    private String encry;

    public String getEncry() {
        return encry;
    }

    public void setEncry(String encry) {
        this.encry = encry;
    }
}
