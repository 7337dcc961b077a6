// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting): the slices of a pie with their colors and how their values are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean usingSliceColorAsValueLineColor = false;
    private float valueLineWidth = 1f;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private ValueFormatter valueFormatter;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** Colors repeat when there are fewer colors than slices. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) {
        this.usingSliceColorAsValueLineColor = enabled;
    }

    public boolean isUsingSliceColorAsValueLineColor() {
        return usingSliceColorAsValueLineColor;
    }

    public void setValueLineWidth(float width) {
        this.valueLineWidth = width;
    }

    public float getValueLineWidth() {
        return valueLineWidth;
    }

    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /**
     * Returns null when no formatter was set, whereas the library's DataSet hands back its default
     * formatter; PieChartRenderer.drawValues then falls back to String.valueOf.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : entries) {
            sum += Math.abs(e.getValue());
        }
        return sum;
    }
}
