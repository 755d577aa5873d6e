package unnamed;

/** A number picked for a direct link action. */
public class NumberPickedEvent {

    public final int action;
    public final int value;

    public NumberPickedEvent(int action, int value) {
        this.action = action;
        this.value = value;
    }

    public int getAction() {
        return action;
    }

    public int getValue() {
        return value;
    }
}
