package unnamed;

import java.util.List;
import pl.nortara.model.device.receiver.Receiver;

/** Receivers picked in the assign dialog. */
public class ReceiversSelectedEvent {

    public final List<Receiver> receivers;

    public ReceiversSelectedEvent(List<Receiver> receivers) {
        this.receivers = receivers;
    }
}
