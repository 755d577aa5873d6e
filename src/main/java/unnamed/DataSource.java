/*
 * Chart data contract joining four series sources, with access to their combined data.
 */
package unnamed;

public interface DataSource extends ChartContext, BarSource, BubbleSource, CandleSource, ScatterSource {
    DefaultArrayBase getCombinedData();
}
