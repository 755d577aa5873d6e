package unnamed;

/**
 * Interface that allows the provision of ScatterData.
 */
public interface ScatterDataProvider extends ChartDataProvider {

  /**
   * Returns the ScatterData object.
   */
  ScatterData getScatterData();
}
