package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;

import unnamed.Entry;
import unnamed.Highlight;
import unnamed.PooledPoint;

/**
 * Stand-in for MPAndroidChart's MarkerView (the chart library is not served by a registry): a layout
 * the chart draws next to the selected point. It is never attached to a window; it is measured and
 * drawn onto the chart's canvas.
 */
public class MarkerView extends RelativeLayout {
    private LineChart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(layoutResource, this);
        measureAndLayout();
    }

    private void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(LineChart chart) {
        this.chart = chart;
    }

    public View getChartView() {
        return chart;
    }

    /**
     * The offset of the marker's top left corner from the point; none by default.
     */
    public PooledPoint getOffset() {
        return new PooledPoint();
    }

    /**
     * getOffset, moved so that the marker stays inside the chart.
     */
    public PooledPoint getOffsetForDrawingAtPoint(float posX, float posY) {
        PooledPoint offset = getOffset();
        PooledPoint result = new PooledPoint(offset.offsetX, offset.offsetY);
        if (posX + result.offsetX < 0) {
            result.offsetX = -posX;
        } else if (chart != null && posX + getWidth() + result.offsetX > chart.getWidth()) {
            result.offsetX = chart.getWidth() - posX - getWidth();
        }
        if (posY + result.offsetY < 0) {
            result.offsetY = -posY;
        } else if (chart != null && posY + getHeight() + result.offsetY > chart.getHeight()) {
            result.offsetY = chart.getHeight() - posY - getHeight();
        }
        return result;
    }

    /**
     * Called with the selected entry before drawing; subclasses set their texts and call this, which
     * lays the marker out again for its new content.
     */
    public void refreshContent(Entry entry, Highlight highlight) {
        measureAndLayout();
    }

    /**
     * Draws the marker with its offset from the point at posX, posY.
     */
    public void draw(Canvas canvas, float posX, float posY) {
        PooledPoint offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.offsetX, posY + offset.offsetY);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
