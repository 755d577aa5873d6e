/*
 * Interface adding nothing beyond what MarkerBase declares.
 */
package unnamed;

public interface Marker extends MarkerBase {
}
