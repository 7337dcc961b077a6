/*
 * Subclass of PieChartRenderer that only passes the chart, animator and view port handler to the
 * parent; all drawing is inherited.
 */
package com.miviza.view;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 收入统计饼图的绘制器，绘制由PieChartRenderer完成
 */
public class MyPieChartRenderer extends PieChartRenderer {

    public MyPieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
