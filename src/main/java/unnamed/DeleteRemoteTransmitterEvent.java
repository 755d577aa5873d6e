package unnamed;

import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.device.transmitter.RemoteTransmitter;

/** The delete dialog's request to unassign a transmitter. */
public class DeleteRemoteTransmitterEvent extends RemoveTransmitterEvent {

    public DeleteRemoteTransmitterEvent(RemoteTransmitter transmitter, ConfigMode config, int position) {
        super(transmitter, config, position);
    }
}
