/*
 * Holds a mutable width and height as floats and defaults to 1x1; toString renders them as, for
 * example, 2.0x3.0.
 */
package unnamed;

public class Dimensions {

    public float width;

    public float height;

    public Dimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Compares both values with exact ==, so 1.0 and 0.9999 do not match and a NaN side never
     * matches.
     */
    public boolean matches(float width, float height) {
        return (this.width == width && this.height == height);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return getWidth() + "x" + getHeight();
    }

    public Dimensions() {
        this(1.0f, 1.0f);
    }
}
