/*
 * Subtype of SplashBusyCallback that adds no methods of its own.
 */
package unnamed;

public interface ResultSource extends SplashBusyCallback {
}
