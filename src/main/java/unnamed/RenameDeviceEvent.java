/*
 * Pairs a device with the name entered for it; both are set once in the constructor and read
 * through the getters.
 */
package unnamed;

import pl.nortara.model.device.Device;

/** A new name for a device. */
public class RenameDeviceEvent {

    public final Device device;
    public final String name;

    public RenameDeviceEvent(Device device, String name) {
        this.device = device;
        this.name = name;
    }

    public Device getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }
}
