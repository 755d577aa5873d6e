/*
 * Passes its arguments unchanged to DragSwipeCallback. The two-argument form leaves swipeEnabled
 * to DragSwipeCallback's own two-argument constructor.
 */
package unnamed;

/** Swipe handling of a device list. */
public class ItemSwipeCallback extends DragSwipeCallback {

    public ItemSwipeCallback(ItemTouchAdapter adapter, boolean onlyLeftSwipe) {
        super(adapter, onlyLeftSwipe);
    }

    public ItemSwipeCallback(ItemTouchAdapter adapter, boolean onlyLeftSwipe, boolean swipeEnabled) {
        super(adapter, onlyLeftSwipe, swipeEnabled);
    }
}
