package unnamed;

/** Moves a list item from one position to another. */
public interface ItemMoveListener {

    boolean onMove(int fromPosition, int toPosition);
}
