package unnamed;

/** Reports changes and selection in a temperature schedule. */
public class SelectionChangedEvent {

    public final boolean changed;
    public final boolean hasSelection;

    public SelectionChangedEvent(boolean changed, boolean hasSelection) {
        this.changed = changed;
        this.hasSelection = hasSelection;
    }
}
