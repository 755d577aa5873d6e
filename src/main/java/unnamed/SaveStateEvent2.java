package unnamed;

/** Reports whether the current screen has unsaved changes. */
public class SaveStateEvent2 {

    public final boolean changed;

    public SaveStateEvent2(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean hasUnsavedChanges() {
        return changed;
    }

    public boolean isConfirmExit() {
        return changed;
    }
}
