package unnamed;

import android.graphics.Color;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's AxisBase under its obfuscated name (the chart library is not served by
 * a registry): range, labels, grid and limit lines of an axis. A range end that is not set follows the
 * data.
 */
public abstract class vg extends ComponentBase {
    public final List<re2> limitLines = new ArrayList<>();
    public ValueFormatter valueFormatter;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public int gridColor = Color.GRAY;
    public int labelCount = 6;
    public boolean centerAxisLabels;
    public boolean drawGridLines = true;
    public float customMin = Float.NaN;
    public float customMax = Float.NaN;

    /**
     * removeAllLimitLines.
     */
    public void E() {
        limitLines.clear();
    }

    /**
     * resetAxisMaximum: the top follows the data again.
     */
    public void F() {
        customMax = Float.NaN;
    }

    /**
     * setAxisMaxValue, the older name of setAxisMaximum.
     */
    public void H(float max) {
        I(max);
    }

    /**
     * setAxisMaximum.
     */
    public void I(float max) {
        customMax = max;
    }

    /**
     * setAxisMinValue, the older name of setAxisMinimum.
     */
    public void J(float min) {
        K(min);
    }

    /**
     * setAxisMinimum.
     */
    public void K(float min) {
        customMin = min;
    }

    /**
     * setCenterAxisLabels: labels sit between grid lines.
     */
    public void L(boolean enabled) {
        centerAxisLabels = enabled;
    }

    /**
     * setDrawGridLines.
     */
    public void M(boolean enabled) {
        drawGridLines = enabled;
    }

    /**
     * setGranularity: the smallest step between labels.
     */
    public void N(float step) {
        granularity = step;
        granularityEnabled = true;
    }

    /**
     * setGridColor.
     */
    public void O(int color) {
        gridColor = color;
    }

    /**
     * setLabelCount.
     */
    public void P(int count) {
        labelCount = count;
    }

    /**
     * setValueFormatter.
     */
    public void S(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * addLimitLine.
     */
    public void i(re2 limitLine) {
        limitLines.add(limitLine);
    }

    public String label(float value) {
        if (valueFormatter != null) return valueFormatter.getAxisLabel(value, this);
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }

    /**
     * The axis ends for data from dataMin to dataMax: set ends win, open ends get spaceBelow and
     * spaceAbove percent of the range as room.
     */
    public float[] range(float dataMin, float dataMax, float spaceBelow, float spaceAbove) {
        float min = Float.isNaN(customMin) ? dataMin : customMin;
        float max = Float.isNaN(customMax) ? dataMax : customMax;
        if (max <= min) {
            if (Float.isNaN(customMax)) max = min + 1f;
            else min = max - 1f;
        }
        float range = max - min;
        if (Float.isNaN(customMin)) min -= range * spaceBelow / 100f;
        if (Float.isNaN(customMax)) max += range * spaceAbove / 100f;
        return new float[]{min, max};
    }

    /**
     * The label values between min and max, about labelCount of them, at multiples of a step no
     * smaller than the granularity.
     */
    public List<Float> labelValues(float min, float max) {
        List<Float> values = new ArrayList<>();
        if (labelCount <= 0 || max <= min) return values;
        double raw = (max - min) / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / magnitude) * magnitude;
        if (granularityEnabled && step < granularity) step = granularity;
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-4; v += step) {
            values.add((float) (centerAxisLabels ? v + step / 2 : v));
        }
        return values;
    }
}
