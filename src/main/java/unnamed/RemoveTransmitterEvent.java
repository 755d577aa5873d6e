/*
 * Passes the transmitter, config mode and list position to BaseEvent, and also keeps the config
 * mode in its own field so getConfig can return it.
 */
package unnamed;

import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.device.transmitter.RemoteTransmitter;

/** Asks to unassign a transmitter from a receiver. */
public class RemoveTransmitterEvent extends BaseEvent {

    public final ConfigMode config;

    public RemoveTransmitterEvent(RemoteTransmitter transmitter, ConfigMode config, int position) {
        super(transmitter, config, position);
        this.config = config;
    }

    public ConfigMode getConfig() {
        return config;
    }
}
