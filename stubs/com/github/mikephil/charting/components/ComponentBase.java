package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart's ComponentBase (the chart library is not served by a registry): the
 * text settings every chart part (axis, legend, description, limit line) shares. Member names are the
 * ones the app calls, as it was built against the minified library.
 */
public abstract class ComponentBase {
    public int textColor = Color.BLACK;
    /**
     * In dp.
     */
    public float textSize = 10f;
    public boolean enabled = true;

    /**
     * setTextColor.
     */
    public void g(int color) {
        textColor = color;
    }

    /**
     * setTextSize, in dp.
     */
    public void h(float size) {
        textSize = size;
    }
}
