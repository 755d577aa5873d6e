package unnamed;

/**
 * Stand-in for MPAndroidChart's BarEntry (the chart library is not served by a registry): a point
 * whose value may be a stack of parts; its y is then the sum of the parts.
 */
public class MultiValueEntry extends Entry {
    public float[] yValues;

    public MultiValueEntry(float x, float y) {
        super(x, y);
    }

    public MultiValueEntry(float x, float[] yValues) {
        super(x, sum(yValues));
        this.yValues = yValues;
    }

    private static float sum(float[] values) {
        float total = 0;
        if (values != null) {
            for (float value : values) total += value;
        }
        return total;
    }

    /**
     * The stack parts; null for a single value.
     */
    public float[] getYValues() {
        return yValues;
    }
}
