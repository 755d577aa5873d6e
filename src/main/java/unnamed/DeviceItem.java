package unnamed;

import pl.nortara.model.device.DeviceModel;

/**
 * One device model in the list of manuals.
 */
public class DeviceItem {
    private final DeviceModel model;

    public DeviceItem(DeviceModel model) {
        this.model = model;
    }

    public DeviceModel getModel() {
        return model;
    }
}
