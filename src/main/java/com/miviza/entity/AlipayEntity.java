/*
 * Carries one string value, encry, through a plain getter and setter.
 */
package com.miviza.entity;

public class AlipayEntity {
    private String encry;

    public String getEncry() {
        return encry;
    }

    public void setEncry(String encry) {
        this.encry = encry;
    }
}
