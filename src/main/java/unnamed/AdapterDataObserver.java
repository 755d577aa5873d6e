package unnamed;

/**
 * What a list adapter offers to drag-and-drop: the drag callback hands it every step of a drag.
 * Adapters are passed under this type to DragSwipeCallback.
 */
public interface AdapterDataObserver {
    /**
     * Moves the item at fromPosition to toPosition; false refuses the move.
     */
    boolean onMove(int fromPosition, int toPosition);
}
