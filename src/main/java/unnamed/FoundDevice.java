/*
 * Holds one device returned by a device search, exposed read-only through getDevice.
 */
package unnamed;

import pl.nortara.model.device.DeviceFromSearch;

public class FoundDevice {

    public DeviceFromSearch device;

    public FoundDevice(DeviceFromSearch device) {
        this.device = device;
    }

    public DeviceFromSearch getDevice() {
        return device;
    }
}
