/*
 * Lets an ItemTouchHelper reorder rows by vertical drag and offer swipes, reporting each move
 * either to an ItemTouchAdapter or to an AdapterDataObserver, whichever one the constructor was
 * given. onMove records the first source position of a drag and the latest target. clearView runs
 * when the drag ends; it passes that span to the adapter's onMoveFinished and resets both
 * positions to -1. onSwiped does nothing here, so swipe handling lives in subclasses.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Drag and swipe handling of a list: drags move items through the adapter, swipes go to subclasses. */
public class DragSwipeCallback extends ItemTouchHelper.Callback {

    /**
     * Each public constructor sets one of adapter and observer and passes null for the other;
     * onMove uses the adapter when it is non-null and the observer otherwise.
     */
    private final ItemTouchAdapter adapter;
    private final AdapterDataObserver observer;
    private final boolean onlyLeftSwipe;
    private final boolean swipeEnabled;
    private boolean enabled = true;
    /**
     * -1 means no drag is in progress; dragFrom is set by the first onMove of a drag and kept
     * until clearView.
     */
    private int dragFrom = -1;
    private int dragTo = -1;

    public DragSwipeCallback(ItemTouchAdapter adapter, boolean onlyLeftSwipe) {
        this(adapter, null, onlyLeftSwipe, true);
    }

    public DragSwipeCallback(AdapterDataObserver observer, boolean onlyLeftSwipe) {
        this(null, observer, onlyLeftSwipe, true);
    }

    public DragSwipeCallback(ItemTouchAdapter adapter, boolean onlyLeftSwipe, boolean swipeEnabled) {
        this(adapter, null, onlyLeftSwipe, swipeEnabled);
    }

    private DragSwipeCallback(ItemTouchAdapter adapter, AdapterDataObserver observer, boolean onlyLeftSwipe, boolean swipeEnabled) {
        this.adapter = adapter;
        this.observer = observer;
        this.onlyLeftSwipe = onlyLeftSwipe;
        this.swipeEnabled = swipeEnabled;
    }

    /** A disabled callback neither drags nor swipes. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!enabled) {
            return 0;
        }
        // Swipe directions are none when swiping is off, left only when onlyLeftSwipe is set, and
        // otherwise both; dragging is always up and down.
        int swipeFlags = !swipeEnabled ? 0 : onlyLeftSwipe ? ItemTouchHelper.LEFT : ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Only the first step of a drag sets dragFrom. A row dragged from 2 to 3 and then to 4
        // reports 2 and 4 at the end, while the adapter or observer sees each single step.
        if (dragFrom == -1) {
            dragFrom = from;
        }
        dragTo = to;
        return adapter != null ? adapter.onMove(from, to) : observer.onMove(from, to);
    }

    /** Ends a drag: the adapter learns where the dragged row started and where it was dropped. */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A drag reported only to an observer gets no finish call. The positions are reset anyway
        // so the next drag starts fresh.
        if (dragFrom != -1 && adapter != null) {
            adapter.onMoveFinished(dragFrom, dragTo);
        }
        dragFrom = -1;
        dragTo = -1;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /** Moves the item at from to position to, shifting the items between. */
    public static void moveItem(int from, int to, List list) {
        // remove shifts later items left before the add, so to is an index in the shortened list:
        // moving 0 to 2 in [a, b, c] gives [b, c, a].
        list.add(to, list.remove(from));
    }

    public static void move(int from, int to, List list) {
        moveItem(from, to, list);
    }
}
