package unnamed;

import java.util.List;

/** The reordered logical functions and the moved position. */
public class LogicalMoveEvent {

    public final List items;
    public final int position;

    public LogicalMoveEvent(List items, int position) {
        this.items = items;
        this.position = position;
    }
}
