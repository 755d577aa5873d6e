/*
 * Wraps one page of a device list response.
 */
package pl.nortara.managers.device.jsonpojo;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.device.Device;

public class DeviceResponseJSON {
    private int page;
    private List<DeviceJSON> devices;

    public DeviceResponseJSON() {
        /** Empty constructor**/
    }

    /**
     * Builds a new list on each call, appending in order whatever JSONToObjectAdapter yields for
     * each record. devices must be non-null, or the loop throws NullPointerException.
     */
    public List<Device> getDevices() {
        List<Device> list = new ArrayList<>();
        for (DeviceJSON jsonObject : devices) {
            list.addAll(JSONToObjectAdapter.adaptJSONObjects(jsonObject));
        }
        return list;
    }

    public int getPage() {
        return page;
    }
}
