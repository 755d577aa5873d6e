package unnamed;

/** A transmitter button picked for a scene. */
public class ButtonPickedEvent {

    public final int button;

    public ButtonPickedEvent(int button) {
        this.button = button;
    }

    public int getButton() {
        return button;
    }
}
