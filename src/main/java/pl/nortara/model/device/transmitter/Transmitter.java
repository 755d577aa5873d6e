/*
 * Builds a transmitter in one of two ways: from a device entry, or, through the protected
 * constructor, from an id, serial and model alone. Both ways share setState. The button count
 * comes from the state when it is positive, and otherwise from a fixed table per model. The image
 * is named after the icon code.
 */
package pl.nortara.model.device.transmitter;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateTransmitterJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Battery;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;

/**
 * Radio remote or wall button: its buttons (and banks of buttons) are assigned to receivers and
 * scenes. Only the first state entry is used.
 */
public class Transmitter extends Device {

    protected int icon;
    protected int banksCount;
    protected int buttonsCount;
    protected Battery battery;

    public Transmitter(DeviceJSON json, StateTransmitterJSON state) {
        this(json, state, json.getModel());
    }

    public Transmitter(DeviceJSON json, StateTransmitterJSON state, DeviceModel logicalType) {
        super(FuncType.TRANSMITTER, json, state.getName(), logicalType, json.getModel());
        setState(state);
    }

    protected Transmitter(int id, int serial, StateTransmitterJSON state, DeviceModel model) {
        super(state == null ? null : state.getName(), FuncType.TRANSMITTER, model);
        // With no DeviceJSON to read from, id and serial are set directly.
        this.id = id;
        this.serial = serial;
        setState(state);
    }

    private void setState(StateTransmitterJSON state) {
        // Battery is set to charged first, so a null state leaves it charged, with the icon and
        // both counts at 0.
        battery = Battery.CHARGED;
        if (state != null) {
            icon = state.getIcon();
            banksCount = state.getBanksCount();
            buttonsCount = state.getButtonsCount();
            battery = Battery.fromStatus(state.getBatteryStatus());
        }
    }

    /**
     * Number of buttons a model has.
     */
    public static int getBuutonsCount(DeviceModel model) {
        switch (model) {
            case P456_36:
                return 36;
            case P456_8:
                return 8;
            case P457_4: case T457_4: case RNK24_T: case RNK24_E: case TNK24: case RNM24:
                return 4;
            case P606:
                return 6;
            case P457_2: case T457_2: case P520: case P260: case RNK22_T: case TNK22: case RNP22: case RNP22_Z_E:
                return 2;
            // Any model not listed counts as 1 button.
            default:
                return 1;
        }
    }

    public Integer getBanksCount() {
        return banksCount;
    }

    public int getButtonsCount() {
        // A count of 0 falls back to the model table; for example, a P606 with no count reports 6.
        return buttonsCount > 0 ? buttonsCount : getBuutonsCount(type);
    }

    public Battery getBattery() {
        return battery;
    }

    @Override
    public String getImage() {
        // Icon code 0, as left by a null state, gives "icon_0".
        return "icon_" + icon;
    }
}
