package unnamed;

import java.util.List;

/** Asks to delete logical functions, from a position when given. */
public class LogicalDeleteEvent {

    public final List items;
    public final int position;

    public LogicalDeleteEvent(List items) {
        this.items = items;
        this.position = -1;
    }

    public LogicalDeleteEvent(List items, int position) {
        this.items = items;
        this.position = position;
    }
}
