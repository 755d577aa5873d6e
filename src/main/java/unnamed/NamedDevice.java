/*
 * Wraps a Device together with a caller-supplied name that is stored apart from the device itself.
 */
package unnamed;

import pl.nortara.model.device.Device;

public class NamedDevice extends EfObjectWrapper<Device> {

    public String name;

    public NamedDevice(Device device,String name) {
        super(device);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
