package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;

import unnamed.ChartDataSet;
import unnamed.Entry;
import unnamed.MultiValueEntry;
import unnamed.jz1;

/**
 * Stand-in for MPAndroidChart's BarChart (the chart library is not served by a registry): the line
 * chart stand-in that draws bar sets as plain bars, stacked parts one above the other, and can place
 * the bars of several sets side by side in groups. Member names are the ones the app calls.
 */
public class BarChart extends LineChart {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChartDataSet getBarData() {
        return (ChartDataSet) getData();
    }

    /**
     * Adds half a bar width of room at both ends, so the outer bars are whole.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        v();
    }

    /**
     * groupBars: moves the bars of every set side by side, one group per entry index, from fromX on.
     */
    public void Z(float fromX, float groupSpace, float barSpace) {
        getBarData().groupBars(fromX, groupSpace, barSpace);
        v();
    }

    @Override
    protected float[] xRange() {
        float[] range = super.xRange();
        if (fitBars && getData() instanceof ChartDataSet) {
            float half = ((ChartDataSet) getData()).barWidth / 2f;
            range = getXAxis().range(getData().xMin - half, getData().xMax + half, 0f, 0f);
        }
        return range;
    }

    @Override
    protected void drawSet(Canvas canvas, DataSet set) {
        if (!(set instanceof jz1) || !(getData() instanceof ChartDataSet)) {
            super.drawSet(canvas, set);
            return;
        }
        float half = ((ChartDataSet) getData()).barWidth / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (Entry entry : set.entries) {
            float[] parts = entry instanceof MultiValueEntry && ((MultiValueEntry) entry).getYValues() != null
                    ? ((MultiValueEntry) entry).getYValues() : new float[]{entry.getY()};
            float base = 0f;
            for (int i = 0; i < parts.length; i++) {
                paint.setColor(set.getColor(i));
                canvas.drawRect(px(entry.getX() - half), py(Math.max(base, base + parts[i])),
                        px(entry.getX() + half), py(Math.min(base, base + parts[i])), paint);
                base += parts[i];
            }
        }
    }
}
