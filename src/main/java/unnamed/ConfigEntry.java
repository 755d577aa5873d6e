package unnamed;

import pl.nortara.model.device.Device;

/**
 * One row of a receiver's configuration screen: a DeviceControl tagged with the ConfigKey of the
 * setting it shows.
 */
public class ConfigEntry extends DeviceControl {

    /** The row kinds, the same as DeviceControl.ControlType. */
    public interface EntryType {
        ControlType TEMPERATURE = ControlType.TEMPERATURE;
        ControlType LIST = ControlType.LIST;
        ControlType BATTERY = ControlType.BATTERY;
        ControlType SLIDER = ControlType.SLIDER;
        ControlType PIN = ControlType.PIN;
        ControlType RANGE = ControlType.RANGE;
    }

    private final ConfigKey key;

    public ConfigEntry(String label, ControlType type, Double value, Integer maxValue, Integer intValue,
                       ConfigKey key, Device device) {
        super(label, type, value, maxValue, intValue, key.toValueKey(), device);
        this.key = key;
    }

    public ConfigKey getKey() {
        return key;
    }

    public void setDoubleValue(Number value) {
        setValue(value == null ? null : value.doubleValue());
    }

    public void setIntValue(Integer value) {
        setMinValue(value);
    }
}
