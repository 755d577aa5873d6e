/*
 * Contract for computing a float from a data point within a chart context.
 */
package unnamed;

public interface ValueCalculator {
    float computeValue(DataPoint dataPoint, ChartContext chartContext);
}
