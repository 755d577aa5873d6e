package com.github.mikephil.charting.formatter;

import unnamed.vg;

/**
 * Stand-in for MPAndroidChart's ValueFormatter (the chart library is not served by a registry): turns
 * values into the text of axis labels and drawn values.
 */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, vg axis) {
        return getFormattedValue(value);
    }
}
