package unnamed;

/**
 * Stand-in for MPAndroidChart's Entry (the chart library is not served by a registry): one point of a
 * data set.
 */
public class Entry {
    public float x;
    public float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
