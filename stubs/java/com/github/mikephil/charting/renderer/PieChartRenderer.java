// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting): draws a PieChart: the slices (scaled by the animation phase), the hole, and each slice's
// formatted value inside the slice or outside it on a line. A plain drawing, not the library's.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer {

    protected PieChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint;
    protected Paint mValuePaint;
    protected Paint mValueLinePaint;
    protected Paint mHolePaint;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mChart = chart;
        this.mAnimator = animator;
        this.mViewPortHandler = viewPortHandler;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
    }

    public void initBuffers() {
    }

    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        float sum = dataSet.getYValueSum();
        if (sum <= 0f) {
            return;
        }
        RectF circle = mChart.getCircleBox();
        float angle = mChart.getRotationAngle();
        float phase = mAnimator.getPhaseY();
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            float sweep = Math.abs(dataSet.getEntryForIndex(i).getValue()) / sum * 360f * phase;
            mRenderPaint.setColor(dataSet.getColor(i));
            c.drawArc(circle, angle, sweep, true, mRenderPaint);
            angle += sweep;
        }
    }

    /**
     * Draws only the formatted values, never the entry labels the library can draw as well.
     * Outside values use fixed line lengths (out to 1.2 of the radius, then 0.2 of the radius
     * sideways) rather than the data set's configurable line parts.
     */
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        float sum = dataSet.getYValueSum();
        if (sum <= 0f) {
            return;
        }
        float density = mChart.getResources().getDisplayMetrics().density;
        mValuePaint.setTextSize(data.getValueTextSize() * density);
        mValuePaint.setColor(data.getValueTextColor());
        mValueLinePaint.setStrokeWidth(dataSet.getValueLineWidth() * density);
        RectF circle = mChart.getCircleBox();
        float radius = circle.width() / 2f;
        float cx = circle.centerX();
        float cy = circle.centerY();
        float angle = mChart.getRotationAngle();
        float phase = mAnimator.getPhaseY();
        boolean outside = dataSet.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            PieEntry entry = dataSet.getEntryForIndex(i);
            float value = mChart.isUsePercentValuesEnabled() ? Math.abs(entry.getValue()) / sum * 100f : entry.getValue();
            float sweep = Math.abs(entry.getValue()) / sum * 360f * phase;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            String text = dataSet.getValueFormatter() != null ? dataSet.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
            float tx;
            float ty;
            if (outside) {
                float x1 = cx + (float) Math.cos(mid) * radius;
                float y1 = cy + (float) Math.sin(mid) * radius;
                float x2 = cx + (float) Math.cos(mid) * radius * 1.2f;
                float y2 = cy + (float) Math.sin(mid) * radius * 1.2f;
                float x3 = x2 + (Math.cos(mid) >= 0 ? 1 : -1) * radius * 0.2f;
                mValueLinePaint.setColor(dataSet.isUsingSliceColorAsValueLineColor() ? dataSet.getColor(i) : Color.BLACK);
                c.drawLine(x1, y1, x2, y2, mValueLinePaint);
                c.drawLine(x2, y2, x3, y2, mValueLinePaint);
                tx = x3 + (Math.cos(mid) >= 0 ? 1 : -1) * mValuePaint.measureText(text) / 2f;
                ty = y2;
            } else {
                float r = mChart.isDrawHoleEnabled() ? radius * (1f + mChart.getHoleRadius() / 100f) / 2f : radius * 0.6f;
                tx = cx + (float) Math.cos(mid) * r;
                ty = cy + (float) Math.sin(mid) * r;
            }
            c.drawText(text, tx, ty - (mValuePaint.descent() + mValuePaint.ascent()) / 2f, mValuePaint);
        }
    }

    /**
     * Draws only the white hole; the library also draws the transparent circle around it and the
     * center text.
     */
    public void drawExtras(Canvas c) {
        if (!mChart.isDrawHoleEnabled()) {
            return;
        }
        RectF circle = mChart.getCircleBox();
        c.drawCircle(circle.centerX(), circle.centerY(), circle.width() / 2f * mChart.getHoleRadius() / 100f, mHolePaint);
    }

    /**
     * Empty here, so highlighted slices look like the rest, while the library draws them enlarged
     * by the selection shift.
     */
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
