/*
 * Describes one input or output device of a temperature logic function and converts it to a map
 * for sending. The model is stored as its integer code and turned back into a DeviceModel on each
 * getModel call. Equality and hashing use only id and channel, so two entries for the same channel
 * with different names or icons count as equal.
 */
package pl.nortara.model.logical.json.temperature;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.device.DeviceModel;

/**
 * A sensor (input) or receiver channel (output) of a temperature logic function:
 * {id, channel, device_name, icon, type}, type being the DeviceModel code.
 */
public class Devices implements Serializable {

    private int id;
    private int channel;
    private String device_name;
    private int icon;
    private int type;

    public Devices(int id, int channel, String deviceName, int icon, DeviceModel model) {
        this.id = id;
        this.channel = channel;
        this.device_name = deviceName;
        this.icon = icon;
        // model must not be null, because its code is read here.
        this.type = model.getValue();
    }

    public int getId() {
        return id;
    }

    public int getChannel() {
        return channel;
    }

    public String getDevice_name() {
        return device_name;
    }

    public int getIcon() {
        return icon;
    }

    public DeviceModel getModel() {
        return DeviceModel.findModel(type);
    }

    Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("channel", channel);
        map.put("device_name", device_name);
        map.put("icon", icon);
        map.put("type", type);
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Devices)) {
            return false;
        }
        Devices d = (Devices) o;
        return id == d.id && channel == d.channel;
    }

    @Override
    public int hashCode() {
        // Agrees with equals by mixing only id and channel; e.g. id 2 and channel 3 give 2 * 31 +
        // 3 = 65.
        return id * 31 + channel;
    }

    @Override
    public String toString() {
        return "Devices{id=" + id + ", channel=" + channel + ", device_name=" + device_name + ", icon=" + icon + ", type=" + type + "}";
    }
}
