package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

import unnamed.Entry;

/**
 * Stand-in for MPAndroidChart's DataSet (the chart library is not served by a registry): one labelled
 * series of entries, ordered by x, with its colours and value text settings. It keeps the list it is
 * given, so entries added to that list belong to the set.
 */
public abstract class DataSet {
    public List<Entry> entries;
    public String label;
    public final List<Integer> colors = new ArrayList<>();
    public int valueTextColor = Color.BLACK;
    /**
     * In dp.
     */
    public float valueTextSize = 17f;
    public boolean drawValues = true;
    public boolean drawIcons = true;
    public ValueFormatter valueFormatter;
    public Typeface valueTypeface;

    @SuppressWarnings("unchecked")
    public DataSet(List<? extends Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : (List<Entry>) entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    /**
     * setColor: one colour for the whole set.
     */
    public void p0(int color) {
        colors.clear();
        colors.add(color);
    }

    /**
     * setColors, one per stack part.
     */
    public void q0(int[] newColors) {
        colors.clear();
        for (int color : newColors) colors.add(color);
    }

    /**
     * setDrawIcons.
     */
    public void r0(boolean enabled) {
        drawIcons = enabled;
    }

    /**
     * setDrawValues.
     */
    public void s0(boolean enabled) {
        drawValues = enabled;
    }

    /**
     * setLabel.
     */
    public void t0(String label) {
        this.label = label;
    }

    /**
     * getLabel.
     */
    public String q() {
        return label;
    }

    /**
     * setValueTextColor.
     */
    public void u0(int color) {
        valueTextColor = color;
    }

    /**
     * setValueTextSize, in dp.
     */
    public void v0(float size) {
        valueTextSize = size;
    }

    /**
     * setEntries: the set now shows the given list.
     */
    @SuppressWarnings("unchecked")
    public void B0(List<? extends Entry> newEntries) {
        entries = (List<Entry>) newEntries;
    }

    public int getColor(int index) {
        return colors.isEmpty() ? Color.BLACK : colors.get(index % colors.size());
    }
}
