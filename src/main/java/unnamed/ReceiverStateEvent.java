/*
 * Carries a receiver and the integer state requested for it, as posted by the program chooser;
 * both fields are fixed at construction.
 */
package unnamed;

import pl.nortara.model.device.receiver.Receiver;

/** A state requested for a receiver. */
public class ReceiverStateEvent {

    public final Receiver receiver;
    public final int state;

    public ReceiverStateEvent(Receiver receiver, int state) {
        this.receiver = receiver;
        this.state = state;
    }

    public Receiver getReceiver() {
        return receiver;
    }

    public int getState() {
        return state;
    }
}
