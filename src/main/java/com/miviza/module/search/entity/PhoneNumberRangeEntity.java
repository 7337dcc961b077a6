/*
 * Response payload carrying three lists of number-prefix strings. Each getter turns a null list
 * into a new empty ArrayList, so callers can iterate without null checks.
 */
package com.miviza.module.search.entity;

import com.miviza.request.Response;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberRangeEntity extends Response {

    private List<String> paragraphNumberList;
    private List<String> paragraphNumberListT;
    private List<String> paragraphNumberListU;

    public List<String> getParagraphNumberList() {
        // The empty list is fresh on each call and not stored, so items added to it are lost; use
        // the setter to attach a list.
        return paragraphNumberList == null ? new ArrayList<>() : paragraphNumberList;
    }

    public void setParagraphNumberList(List<String> paragraphNumberList) {
        this.paragraphNumberList = paragraphNumberList;
    }

    public List<String> getParagraphNumberListT() {
        return paragraphNumberListT == null ? new ArrayList<>() : paragraphNumberListT;
    }

    public void setParagraphNumberListT(List<String> paragraphNumberListT) {
        this.paragraphNumberListT = paragraphNumberListT;
    }

    public List<String> getParagraphNumberListU() {
        return paragraphNumberListU == null ? new ArrayList<>() : paragraphNumberListU;
    }

    public void setParagraphNumberListU(List<String> paragraphNumberListU) {
        this.paragraphNumberListU = paragraphNumberListU;
    }
}
