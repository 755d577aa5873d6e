package unnamed;

import pl.nortara.model.device.receiver.Receiver;

/** Asks to update the firmware of a receiver. */
public class ReceiverUpdateEvent {

    public final Receiver receiver;

    public ReceiverUpdateEvent(Receiver receiver) {
        this.receiver = receiver;
    }

    public Receiver getReceiver() {
        return receiver;
    }
}
