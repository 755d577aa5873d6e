package pl.nortara.model.device;

import pl.nortara.managers.device.jsonpojo.AdditionalSettings;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;

/**
 * A physical device paired with the controller. type is the model the app treats it as (a
 * variant is handled as its base model); defaultModel is the model actually reported.
 */
public abstract class Device extends EfObject {

    protected DeviceModel type;
    protected DeviceModel defaultModel;
    protected int serial;
    protected boolean isPowered;
    protected boolean isPaired;
    protected boolean isTimeout;
    protected boolean validSoftware;
    protected boolean removeSensor;
    protected AdditionalSettings additionalSettings;
    private int sensorMode = -1;

    public Device(String name, FuncType funcType, DeviceModel model) {
        super(0, name, funcType);
        this.type = model;
        this.defaultModel = model;
    }

    /**
     * A device known only from a saved logic condition: id, alias, model and sensor mode.
     */
    public Device(int id, String name, FuncType funcType, DeviceModel model, int sensorMode) {
        this(name, funcType, model);
        this.id = id;
        this.sensorMode = sensorMode;
    }

    public Device(FuncType funcType, DeviceJSON json, String name, DeviceModel logicalType, DeviceModel physicalType) {
        super(json.getId(), name, funcType);
        this.type = logicalType;
        this.defaultModel = physicalType;
        this.serial = json.getSerial();
        this.isPowered = json.getStatus();
        this.isPaired = json.isPaired();
        this.isTimeout = json.isTimeout();
        this.validSoftware = json.isValid_software();
        this.removeSensor = json.isSet_remove_sensor();
        this.additionalSettings = json.getAdditionalSettings();
    }

    public DeviceModel getModel() {
        return type;
    }

    public DeviceModel getDefaultModel() {
        return defaultModel;
    }

    public int getSerial() {
        return serial;
    }

    public boolean isPowered() {
        return isPowered;
    }

    /**
     * Switched-on state as a scene element sets it.
     */
    public void setPower(boolean power) {
        isPowered = power;
    }

    public boolean isPaired() {
        return isPaired;
    }

    public boolean isTimeout() {
        return isTimeout;
    }

    public boolean isValid_software() {
        return validSoftware;
    }

    public boolean isRemoveSensor() {
        return removeSensor;
    }

    public void setRemoveSensor(boolean removeSensor) {
        this.removeSensor = removeSensor;
    }

    /**
     * False when the sensor works in mode 1 (active for a time), true otherwise.
     */
    public boolean getSensor_mode() {
        return sensorMode != 1;
    }

    public AdditionalSettings getAdditionalSettings() {
        return additionalSettings;
    }
}
