package unnamed;

/** The save state of a logical function. */
public class SaveLogicalEvent {

    public final int action;

    public SaveLogicalEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public int getStatus() {
        return action;
    }
}
