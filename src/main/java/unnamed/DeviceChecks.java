/*
 * Tells whether a device's model is RTN_21, comparing with == against the constant.
 */
package unnamed;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;

public abstract class DeviceChecks {

    public static boolean isRtn21(Device device) {
        return device.getModel() == DeviceModel.RTN_21;
    }

}
