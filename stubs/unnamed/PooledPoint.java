package unnamed;

/**
 * Stand-in for MPAndroidChart's MPPointF (the chart library is not served by a registry): an offset
 * in pixels.
 */
public class PooledPoint {
    public float offsetX;
    public float offsetY;

    public PooledPoint() {
    }

    public PooledPoint(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
