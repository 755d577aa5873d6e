package pl.nortara.model.device.transmitter;

import pl.nortara.managers.device.jsonpojo.TransmitterJSON;
import pl.nortara.model.device.Device;

/**
 * A transmitter (or sensor or logic function acting as one) assigned to a receiver, as listed by
 * FETCH_ASSIGN_TRANSMITTERS. The id numbers the entries of that list; the serial identifies it on
 * the controller.
 */
public class RemoteTransmitter extends Transmitter {

    private final Device device;

    public RemoteTransmitter(TransmitterJSON remote, int id, Device device) {
        super(id, remote.getSerial(), remote.getState(), remote.getModel());
        this.device = device;
    }

    /**
     * The receiver it is assigned to.
     */
    public Device getDevice() {
        return device;
    }
}
