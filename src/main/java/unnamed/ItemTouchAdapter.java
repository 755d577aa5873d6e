package unnamed;

import pl.nortara.model.EfObject;

/**
 * A list adapter whose rows can be dragged: getItem gives the object of a row, onMove moves a row
 * while it is dragged and onMoveFinished reports where a finished drag started and ended.
 *
 * <p>Adapters implement these under several names; each default falls through to the next name,
 * so whichever one an adapter implements is the one used.
 */
public interface ItemTouchAdapter extends AdapterDataObserver {

    default EfObject getItem(int position) {
        return getItemAt(position);
    }

    default EfObject getItemAt(int position) {
        return getItemObject(position);
    }

    default EfObject getItemObject(int position) {
        return null;
    }

    @Override
    default boolean onMove(int fromPosition, int toPosition) {
        return onItemMove(fromPosition, toPosition);
    }

    default boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    default void onMoveFinished(int fromPosition, int toPosition) {
        onItemMoved(fromPosition, toPosition);
    }

    default void onItemMoved(int fromPosition, int toPosition) {
        onItemMoveEnd(fromPosition, toPosition);
    }

    default void onItemMoveEnd(int fromPosition, int toPosition) {
        onItemSwapped(fromPosition, toPosition);
    }

    default void onItemSwapped(int fromPosition, int toPosition) {
        onItemChanged(fromPosition, toPosition);
    }

    default void onItemChanged(int fromPosition, int toPosition) {
        onItemDismiss(fromPosition, toPosition);
    }

    default void onItemDismiss(int fromPosition, int toPosition) {
        onItemDrag(fromPosition, toPosition);
    }

    default void onItemDrag(int fromPosition, int toPosition) {
    }
}
