/*
 * Immutable event holding the list of devices to unpair, kept as the reference passed in.
 */
package unnamed;

import java.util.List;
import pl.nortara.model.device.Device;

/** Asks to unpair devices. */
public class DeviceUnpairEvent {

    public final List<Device> devices;

    public DeviceUnpairEvent(List<Device> devices) {
        this.devices = devices;
    }

    public List<Device> getDevices() {
        return devices;
    }
}
