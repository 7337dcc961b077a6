// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting): a highlighted value (index of the entry in its data set).
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

}
