package unnamed;

import pl.nortara.model.device.DeviceFromSearch;

/** A new name given to a device found by the radio search. */
public class DeviceNameChangedEvent {

    public final String name;
    public final DeviceFromSearch device;

    public DeviceNameChangedEvent(String name, DeviceFromSearch device) {
        this.name = name;
        this.device = device;
    }
}
