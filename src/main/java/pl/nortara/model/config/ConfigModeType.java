package pl.nortara.model.config;

/**
 * How a transmitter drives a receiver channel; the value is the "type" of the binding's conf. The
 * last four are menu entries of the colour and schedule dialogs, not bindings.
 */
public enum ConfigModeType {
    ENABLE_DISABLE(1), TWO_BUTTON(2), COMFORT(3), TIME(4), ONE_BUTTON(5), BISTABLE(6), MONOSTABLE(7),
    DELAY_TIME(8), SINGLE_PULSE(9), CENTRAL(10), LOCAL(11), ONE_BUTTON_SLR(12), TWO_BUTTON_SLR(13),
    LOM_MODE(14), RETRIGGERABLE(15), SFP_TWO_BUTTONS(16), RCW_MODE(17),
    COLOR(18), PROGRAM(19), COPY_SCHEDULE(20), EDIT_SCHEDULE(21);

    private final int value;

    ConfigModeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ConfigModeType findType(int value) {
        for (ConfigModeType t : values()) {
            if (t.value == value) {
                return t;
            }
        }
        return ENABLE_DISABLE;
    }
}
