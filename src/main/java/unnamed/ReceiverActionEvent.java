/*
 * Immutable event that pairs a receiver with the button pressed on its row.
 */
package unnamed;

import pl.nortara.model.device.receiver.Receiver;

/** A button pressed on a receiver row. */
public class ReceiverActionEvent {

    public final Receiver receiver;
    /**
     * The button number as the row posts it, read back with getButton.
     */
    public final int button;

    public ReceiverActionEvent(Receiver receiver, int button) {
        this.receiver = receiver;
        this.button = button;
    }

    public Receiver getReceiver() {
        return receiver;
    }

    public int getButton() {
        return button;
    }
}
