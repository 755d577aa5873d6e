package unnamed;

/**
 * Stand-in for MPAndroidChart's YAxis (the chart library is not served by a registry): the left or the
 * right value axis.
 */
public class YAxis extends vg {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public final AxisDependency side;
    /**
     * Room above the data, in percent of the range.
     */
    public float spaceTop = 10f;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    /**
     * setSpaceTop, in percent.
     */
    public void i0(float percent) {
        spaceTop = percent;
    }

    /**
     * setStartAtZero: true fixes the bottom at 0, false lets it follow the data.
     */
    public void j0(boolean startAtZero) {
        customMin = startAtZero ? 0f : Float.NaN;
    }
}
