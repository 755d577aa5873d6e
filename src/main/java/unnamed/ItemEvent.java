package unnamed;

/** An item to show in the logical function editor. */
public class ItemEvent {

    public final Object item;

    public ItemEvent(Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }
}
