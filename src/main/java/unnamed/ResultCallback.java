/*
 * Single-method callback that receives a DrainArgument through onResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(DrainArgument args);
}
