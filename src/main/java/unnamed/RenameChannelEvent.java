package unnamed;

import pl.nortara.model.device.Device;

/** A new name given to a channel of a LOM device. */
public class RenameChannelEvent extends DeviceRenameEvent {

    public RenameChannelEvent(Device device, String name) {
        super(device, name);
    }
}
