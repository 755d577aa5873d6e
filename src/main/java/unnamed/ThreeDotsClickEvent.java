package unnamed;

import pl.nortara.model.device.transmitter.RemoteTransmitter;

/** Asks for the menu of a transmitter row. */
public class ThreeDotsClickEvent {

    public final RemoteTransmitter transmitter;

    public ThreeDotsClickEvent(RemoteTransmitter transmitter) {
        this.transmitter = transmitter;
    }
}
