/*
 * Callback for a selected item's int value that is also a SplashBusyCallback.
 */
package unnamed;

public interface ItemSelectionListener extends SplashBusyCallback {
   void onItemSelected(int item);
}
