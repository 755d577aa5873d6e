/*
 * Holds one history data record as read-only fields: identifiers (id, channel, device type and
 * serial, alias), the time window and resolution, numeric type codes, and an unparsed JSON
 * payload. There are no setters, so the values are only read through the getters. The device type
 * code is stored as an int and turned into a DeviceModel on each call. toString prints every field
 * for logging.
 */
package pl.nortara.managers.history.json;

import pl.nortara.model.device.DeviceModel;

import com.google.gson.JsonElement;

public class DataJSON {
    private String alias;
    private int channel;
    private int data_average;
    private int data_end;
    /**
     * Kept as a raw JsonElement so the caller can parse it later into whatever shape the record's
     * type needs.
     */
    private JsonElement data_object;
    private int data_resolution;
    private int data_start;
    private int data_type;
    private int data_value_type;
    private int device_serial;
    private int device_type;
    private int id;

    public String getAlias() {
        return this.alias;
    }

    public int getChannel() {
        return this.channel;
    }

    public int getData_average() {
        return this.data_average;
    }

    public int getData_end() {
        return this.data_end;
    }

    public JsonElement getData_object() {
        return this.data_object;
    }

    public int getData_resolution() {
        return this.data_resolution;
    }

    public int getData_start() {
        return this.data_start;
    }

    public int getData_type() {
        return this.data_type;
    }

    public int getData_value_type() {
        return this.data_value_type;
    }

    /**
     * Looks the model up from device_type through DeviceModel.findModel on each call; nothing is
     * cached.
     */
    public DeviceModel getDevice_model() {
        DeviceModel deviceModel = DeviceModel.findModel(this.device_type);
        return deviceModel;
    }

    public int getDevice_serial() {
        return this.device_serial;
    }

    public int getId() {
        return this.id;
    }

    public String toString() {
        return "DataJSON{id=" + this.id + ", channel=" + this.channel + ", device_type=" + this.device_type + ", device_serial=" + this.device_serial + ", alias='" + this.alias + "', data_start=" + this.data_start + ", data_end=" + this.data_end + ", data_resolution=" + this.data_resolution + ", data_type=" + this.data_type + ", data_average=" + this.data_average + ", data_value_type=" + this.data_value_type + ", data_object=" + this.data_object + '}';
    }
}
