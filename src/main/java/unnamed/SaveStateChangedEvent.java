package unnamed;

/** Reports whether an astronomical condition has unsaved changes. */
public class SaveStateChangedEvent {

    public final boolean changed;

    public SaveStateChangedEvent(boolean changed) {
        this.changed = changed;
    }
}
