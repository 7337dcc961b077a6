// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting): turns a value into the text drawn next to it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
