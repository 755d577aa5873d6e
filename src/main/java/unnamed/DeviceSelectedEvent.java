/*
 * Event for a picked device. The one-argument constructor leaves the configuration mode null, and
 * the two-argument one sets it.
 */
package unnamed;

import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.device.Device;

/** A device picked in a list, with its configuration mode when chosen. */
public class DeviceSelectedEvent {

    public final Device device;
    public final ConfigMode configMode;
    public final int position;

    public DeviceSelectedEvent(Device device) {
        this.device = device;
        this.configMode = null;
        // Neither constructor takes a position, so getPosition always returns -1.
        this.position = -1;
    }

    public DeviceSelectedEvent(Device device, ConfigMode configMode) {
        this.device = device;
        this.configMode = configMode;
        this.position = -1;
    }

    public Device getDevice() {
        return device;
    }

    public ConfigMode getConfigMode() {
        return configMode;
    }

    public int getPosition() {
        return position;
    }
}
