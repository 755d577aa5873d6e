package unnamed;

/**
 * Stand-in for MPAndroidChart's XAxis (the chart library is not served by a registry).
 */
public class XAxis extends vg {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public XAxisPosition position = XAxisPosition.TOP;

    /**
     * setPosition.
     */
    public void W(XAxisPosition position) {
        this.position = position;
    }
}
