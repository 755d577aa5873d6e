/*
 * Holds the data for one device control: a label, a control kind, a current value with optional
 * bounds, a ValueKeyResolver style and the owning Device. The value is stored raw and divided by
 * ten only when formatted.
 */
package unnamed;

import pl.nortara.model.device.Device;

public class DeviceControl {

    public Device device;

    public static enum ControlType{
        TEMPERATURE(0),
        LIST(1),
        BATTERY(2),
        SLIDER(3),
        PIN(4),
        RANGE(5);

        /**
         * Numeric code for each kind, matching declaration order from 0 for TEMPERATURE to 5 for
         * RANGE.
         */
        public int code;

        ControlType(int code) {
            this.code = code;
        }

        /**
         * Builds a new array on each call, in the same order as values().
         */
        public static ControlType[] getAll(){
            return new ControlType[]{TEMPERATURE, LIST, BATTERY, SLIDER, PIN, RANGE};
        }
    }

    public String label;
    public Integer minValue;
    public Double value;
    public Integer maxValue;

    /**
     * Note the parameter order: maxValue comes before minValue.
     */
    public DeviceControl(String labelKey,
                         ControlType type, Double value,
                         Integer maxValue, Integer minValue,
                         ValueKeyResolver styleKey, Device device) {
        this.label = labelKey;
        this.minValue = minValue;
        this.value = value;
        this.maxValue = maxValue;
        this.type = type;
        this.style = styleKey;
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public ValueKeyResolver getStyle() {
        return style;
    }

    public ValueKeyResolver style;
    public ControlType type;

    public Integer getMinValue() {
        return minValue;
    }

    public ControlType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public Double getValue() {
        return value;
    }

    public String getFormattedValue() {
        // Divides the stored value by ten, so 215.0 formats as "21.5"; a null value yields an
        // empty string.
        return value != null ? Double.toString(value/10.0d) : "";
    }

    public void setMinValue(Integer minValue) {
        this.minValue = minValue;
    }

    public void setValue(Double value) {
        this.value = value;
    }


}
