package unnamed;

import pl.nortara.model.device.DeviceFromSearch;

/** A device found by the radio search, saved under its name. */
public class DeviceFromSearchSavedEvent {

    public final DeviceFromSearch device;

    public DeviceFromSearchSavedEvent(DeviceFromSearch device) {
        this.device = device;
    }
}
