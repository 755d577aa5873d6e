package unnamed;

/** A list row tapped at a position. */
public class ItemClickEvent {

    public final int position;

    public ItemClickEvent(int position) {
        this.position = position;
    }
}
