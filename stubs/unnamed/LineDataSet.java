package unnamed;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet (the chart library is not served by a registry): a series
 * drawn as a line, with optional circles on its points.
 */
public class LineDataSet extends qz1 {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    public int fillAlpha = 85;
    public int fillColor = 0xFF8CEAFF;
    /**
     * Line width and circle radii in dp.
     */
    public float lineWidth = 1f;
    public int circleColor = 0xFF8CEAFF;
    public float circleHoleRadius = 2f;
    public float circleRadius = 4f;
    public boolean drawCircleHole = true;
    public boolean drawCircles = true;
    public Mode mode = Mode.LINEAR;

    public LineDataSet(List<? extends Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * setFillAlpha.
     */
    public void D0(int alpha) {
        fillAlpha = alpha;
    }

    /**
     * setFillColor.
     */
    public void E0(int color) {
        fillColor = color;
    }

    /**
     * setLineWidth, in dp.
     */
    public void F0(float width) {
        lineWidth = width;
    }

    /**
     * setCircleColor.
     */
    public void H0(int color) {
        circleColor = color;
    }

    /**
     * setCircleHoleRadius, in dp.
     */
    public void I0(float radius) {
        circleHoleRadius = radius;
    }

    /**
     * setCircleRadius, in dp.
     */
    public void J0(float radius) {
        circleRadius = radius;
    }

    /**
     * setDrawCircleHole.
     */
    public void K0(boolean enabled) {
        drawCircleHole = enabled;
    }

    /**
     * setDrawCircles.
     */
    public void L0(boolean enabled) {
        drawCircles = enabled;
    }

    /**
     * setMode.
     */
    public void M0(Mode mode) {
        this.mode = mode;
    }
}
