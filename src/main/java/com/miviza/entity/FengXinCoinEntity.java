/*
 * Holds four coin counts, one per tier: iron, gold, copper and silver. Each count is a plain int
 * with a getter and a setter and no checks, so negative values pass through as given and a count
 * that is never set reads as 0.
 */
package com.miviza.entity;

public class FengXinCoinEntity {
    private int ironNum;//铁蜂币数量
    private int goldNum;//金蜂币数量
    private int copperNum;//铜蜂币数量
    private int silverNum;//银蜂币数量

    public int getSilverNum() {
        return silverNum;
    }

    public void setSilverNum(int silverNum) {
        this.silverNum = silverNum;
    }

    public int getIronNum() {
        return ironNum;
    }

    public void setIronNum(int ironNum) {
        this.ironNum = ironNum;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public int getCopperNum() {
        return copperNum;
    }

    public void setCopperNum(int copperNum) {
        this.copperNum = copperNum;
    }
}
