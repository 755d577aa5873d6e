package unnamed;

/** Drag and swipe handling of a list of conditions or scene elements. */
public class SwipeDragCallback extends DragSwipeCallback {

    public SwipeDragCallback(ItemTouchAdapter adapter, boolean onlyLeftSwipe) {
        super(adapter, onlyLeftSwipe);
    }

    public SwipeDragCallback(ItemTouchAdapter adapter, boolean onlyLeftSwipe, boolean swipeEnabled) {
        super(adapter, onlyLeftSwipe, swipeEnabled);
    }
}
