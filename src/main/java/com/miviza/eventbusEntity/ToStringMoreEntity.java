/*
 * Holds up to five unnamed strings filled in order by overloaded constructors taking one to five
 * arguments; slots beyond the arguments given stay null and every getter reports null or empty as
 * "".
 */
package com.miviza.eventbusEntity;

import android.text.TextUtils;

public class ToStringMoreEntity {
    private String data1;
    private String data2;
    private String data3;
    private String data4;
    private String data5;

    /**
     * Only data1 is set; for example new ToStringMoreEntity("a").getData2() returns "" because
     * data2 remains null.
     */
    public ToStringMoreEntity(String data1) {
        this.data1 = data1;
    }

    public ToStringMoreEntity(String data1, String data2) {
        this.data1 = data1;
        this.data2 = data2;
    }

    public ToStringMoreEntity(String data1, String data2, String data3) {
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
    }

    public ToStringMoreEntity(String data1, String data2, String data3, String data4) {
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = data4;
    }

    /**
     * The only constructor that fills data5; with fewer arguments it can still be set later
     * through setData5.
     */
    public ToStringMoreEntity(String data1, String data2, String data3, String data4, String data5) {
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = data4;
        this.data5 = data5;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a caller cannot tell an unset slot from one
     * set to an empty string.
     */
    public String getData1() {
        return TextUtils.isEmpty(data1)?"":data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return TextUtils.isEmpty(data2)?"":data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getData3() {
        return TextUtils.isEmpty(data3)?"":data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public String getData4() {
        return TextUtils.isEmpty(data4)?"":data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }

    public String getData5() {
        return TextUtils.isEmpty(data5)?"":data5;
    }

    public void setData5(String data5) {
        this.data5 = data5;
    }
}
