package unnamed;

import pl.nortara.model.device.Device;

/** An icon chosen for a channel of a LOM device. */
public class ChangeLogicalIconEvent extends DeviceIconEvent {

    public ChangeLogicalIconEvent(int icon, Device device) {
        super(device, icon);
    }
}
