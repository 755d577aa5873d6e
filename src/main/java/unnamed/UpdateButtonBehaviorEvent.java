package unnamed;

/** A button behaviour changed. */
public class UpdateButtonBehaviorEvent {

    public final int value;

    public UpdateButtonBehaviorEvent(int value) {
        this.value = value;
    }
}
