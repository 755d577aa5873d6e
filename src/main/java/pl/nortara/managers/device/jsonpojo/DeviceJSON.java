/*
 * Carries one device record as read from JSON, with snake_case fields named after the incoming
 * keys. The state object stays an untyped JsonElement, so parsing it is left to other code.
 * DeviceResponseJSON and SingleDeviceJSON hand these records to JSONToObjectAdapter, which turns
 * them into Device objects. Apart from the timeout flag, which setTimeout may overwrite, values
 * are only read after deserialization.
 */
package pl.nortara.managers.device.jsonpojo;

import pl.nortara.model.device.DeviceModel;

import com.google.gson.JsonElement;

/**
 * Universal JSON POJO for deserialization of all kinds of efc devices
 */
@SuppressWarnings("all")
public class DeviceJSON {
    private int id = 0;
    private int device = 0;
    private int func_type = 0;
    private int type = 0;
    private int serial = 0;
    private String alias = null;
    private JsonElement state = null;
    private boolean is_powered = false;
    private boolean is_paired = false;
    private boolean is_timeout = false;
    private boolean set_remove_sensor = false;
    private boolean valid_software = false;
    private AdditionalSettings additional_settings = null;

    public DeviceJSON() {
        /** Empty constructor**/
    }

    public AdditionalSettings getAdditionalSettings() {
        return additional_settings;
    }

    public String getAlias() {
        return alias;
    }

    public int getDevice() {
        // Falls back to func_type when device is 0. A record with device=0 and func_type=5 reports
        // 5, while device=3 wins over any func_type.
        return device == 0 ? func_type : device;
    }

    public int getId() {
        return id;
    }

    public DeviceModel getModel() {
        // The model is looked up from type on every call; nothing is cached.
        return DeviceModel.findModel(type);
    }

    public int getSerial() {
        return serial;
    }

    public JsonElement getState() {
        return state;
    }

    public Boolean getStatus() {
        return is_powered;
    }

    public int getType() {
        return type;
    }

    public boolean isPaired() {
        return is_paired;
    }

    public boolean isSet_remove_sensor() {
        return set_remove_sensor;
    }

    public boolean isTimeout() {
        return is_timeout;
    }

    public boolean isValid_software() {
        return valid_software;
    }

    public void setTimeout(boolean isTimeout) {
        is_timeout = isTimeout;
    }

    @Override
    public String toString() {
        // Lists every field except additional_settings.
        return "DeviceJSON{" +
                "id=" + id +
                ", device=" + device +
                ", func_type=" + func_type +
                ", type=" + type +
                ", serial=" + serial +
                ", alias='" + alias + '\'' +
                ", state=" + state +
                ", is_powered=" + is_powered +
                ", is_paired=" + is_paired +
                ", is_timeout=" + is_timeout +
                ", set_remove_sensor=" + set_remove_sensor +
                ", valid_software=" + valid_software +
                '}';
    }

    /**
     * Ignores this record's own type field and looks up the model for the given code instead.
     */
    public DeviceModel getModel(Integer type) {
        return DeviceModel.findModel(type);
    }
}
