package unnamed;

import android.graphics.Color;

import com.github.mikephil.charting.components.ComponentBase;

/**
 * Stand-in for MPAndroidChart's LimitLine under its obfuscated name (the chart library is not served
 * by a registry): a labelled horizontal line at one value.
 */
public class re2 extends ComponentBase {
    public final float limit;
    public final String label;
    public int lineColor = Color.rgb(237, 91, 91);
    /**
     * In dp.
     */
    public float lineWidth = 2f;
    /**
     * Dash and gap lengths and phase in dp; null for a solid line.
     */
    public float[] dash;

    public re2(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /**
     * setLineWidth, in dp.
     */
    public void r(float width) {
        lineWidth = width;
    }

    /**
     * enableDashedLine.
     */
    public void i(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }

    /**
     * setLineColor.
     */
    public void q(int color) {
        lineColor = color;
    }
}
