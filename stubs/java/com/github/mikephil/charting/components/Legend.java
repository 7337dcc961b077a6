// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting): the legend of a chart (the slice labels with their colors).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
