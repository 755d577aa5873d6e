/*
 * One-method callback through which an implementer receives a busy flag.
 */
package unnamed;

public interface SplashBusyCallback {
    void setSplashBusy(boolean busy);
}
