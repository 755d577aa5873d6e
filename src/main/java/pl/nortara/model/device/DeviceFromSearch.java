package pl.nortara.model.device;

import java.io.Serializable;

import pl.nortara.model.FuncType;

/**
 * A device found by a search and not yet paired: {serial_no, alias, type, is_powered}. The search
 * kind is stamped on it afterwards.
 */
public class DeviceFromSearch implements Serializable {

    private int serial_no;
    private String alias;
    private int type;
    private boolean is_powered;
    private FuncType deviceType;

    public int getSerialNo() {
        return serial_no;
    }

    public String getName() {
        return alias;
    }

    public void setName(String name) {
        this.alias = name;
    }

    public DeviceModel getModel() {
        return DeviceModel.findModel(type);
    }

    public boolean isPowered() {
        return is_powered;
    }

    public void setDeviceType(FuncType deviceType) {
        this.deviceType = deviceType;
    }
}
