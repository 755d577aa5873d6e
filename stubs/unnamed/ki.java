package unnamed;

/**
 * The chart library's BarData under its obfuscated name (stand-in, see ChartDataSet).
 */
public class ki extends ChartDataSet {
    public ki(jz1... sets) {
        super(sets);
    }
}
