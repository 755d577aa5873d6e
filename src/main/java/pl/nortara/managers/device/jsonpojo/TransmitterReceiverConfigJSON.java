/*
 * Pairs a Config with transmitter data. Each getTransmitter call builds a new RemoteTransmitter
 * from that data, using the caller's id and device.
 */
package pl.nortara.managers.device.jsonpojo;

import pl.nortara.model.config.Config;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.transmitter.RemoteTransmitter;

public class TransmitterReceiverConfigJSON {

    private Config conf;

    private TransmitterJSON remote;

    public Config getConfig() {
        return conf;
    }

    public RemoteTransmitter getTransmitter(int id, Device device) {
        return new RemoteTransmitter(this.remote, id, device);
    }
}
