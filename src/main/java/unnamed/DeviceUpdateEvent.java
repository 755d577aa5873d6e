package unnamed;

import pl.nortara.model.device.Device;

/** Asks to update the firmware of a device. */
public class DeviceUpdateEvent {

    public final Device device;

    public DeviceUpdateEvent(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
