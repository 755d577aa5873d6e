package unnamed;

import pl.nortara.model.device.Device;

/** Asks to change the icon of a device. */
public class DeviceIconEvent {

    public final Device device;
    public final int icon;

    public DeviceIconEvent(Device device, int icon) {
        this.device = device;
        this.icon = icon;
    }

    public Device getDevice() {
        return device;
    }

    public int getIcon() {
        return icon;
    }
}
