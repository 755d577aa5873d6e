package unnamed;

import pl.nortara.model.device.DeviceFromSearch;

/** Asks to test a device found by the radio search. */
public class DeviceTestEvent {

    public final DeviceFromSearch device;
    public final boolean on;

    public DeviceTestEvent(DeviceFromSearch device, boolean on) {
        this.device = device;
        this.on = on;
    }
}
