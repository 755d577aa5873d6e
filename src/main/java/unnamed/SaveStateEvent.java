package unnamed;

/** Reports whether the current editor has unsaved changes (SaveStateEvent2 under the editors' name, so its handlers get it too). */
public class SaveStateEvent extends SaveStateEvent2 {

    public final boolean state;

    public SaveStateEvent(boolean state) {
        super(state);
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
