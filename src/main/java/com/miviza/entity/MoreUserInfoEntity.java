/*
 * Holds two summary figures, each read through a getter: a double income sum and an int count
 * named sumInform. Both read 0 when unset.
 */
package com.miviza.entity;

public class MoreUserInfoEntity {

    private double sumIncome;
    private int sumInform;

    public double getSumIncome() {
        return sumIncome;
    }

    public void setSumIncome(double sumIncome) {
        this.sumIncome = sumIncome;
    }

    public int getSumInform() {
        return sumInform;
    }

    public void setSumInform(int sumInform) {
        this.sumInform = sumInform;
    }
}
