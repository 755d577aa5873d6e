package unnamed;

import pl.nortara.model.device.receiver.Receiver;

/** A work mode picked for a receiver. */
public class ReceiverModeEvent {

    public final Receiver receiver;
    public final Integer value;
    public final int mode;

    public ReceiverModeEvent(Receiver receiver, Integer value, int mode) {
        this.receiver = receiver;
        this.value = value;
        this.mode = mode;
    }
}
