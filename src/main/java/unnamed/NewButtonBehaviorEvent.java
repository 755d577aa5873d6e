package unnamed;

/** A new button behaviour chosen. */
public class NewButtonBehaviorEvent {

    public final int value;

    public NewButtonBehaviorEvent(int value) {
        this.value = value;
    }
}
