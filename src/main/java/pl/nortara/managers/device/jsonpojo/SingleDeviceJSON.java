/*
 * Wraps a single device record held in data and converts it through JSONToObjectAdapter, casting
 * the result to Device.
 */
package pl.nortara.managers.device.jsonpojo;

import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.device.Device;

public class SingleDeviceJSON {
    private DeviceJSON data;

    public SingleDeviceJSON() {
        /** Empty constructor**/
    }

    public Device getDevice() {
        return (Device) JSONToObjectAdapter.adaptJSONObject(data);
    }
}
