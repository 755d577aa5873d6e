package unnamed;

import pl.nortara.model.device.Device;

/** Asks to change the icon of a device shown on a card. */
public class DeviceIconChangeEvent {

    public final Device device;
    public final int icon;

    public DeviceIconChangeEvent(Device device, int icon) {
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
