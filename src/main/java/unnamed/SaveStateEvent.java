package unnamed;

/** Reports whether the current editor has unsaved changes. */
public class SaveStateEvent {

    public final boolean state;

    public SaveStateEvent(boolean state) {
        this.state = state;
    }

    public boolean getState() {
        return state;
    }

    public boolean isUnsaved() {
        return state;
    }

    public boolean isInProgress() {
        return state;
    }
}
