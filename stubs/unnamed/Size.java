package unnamed;

/**
 * Stand-in for MPAndroidChart's FSize (the chart library is not served by a registry): a width and
 * height in pixels, zero when unknown.
 */
public class Size {
    public float width;
    public float height;
}
