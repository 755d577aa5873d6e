package pl.nortara.model;

/**
 * Function type of an object on the controller (the "device"/"func_type" code of DeviceJSON).
 * TEMPERATURE_DEVICE and LOM_DEVICE are client-side sub-kinds of RECEIVER; CARD and USER only
 * tag dialogs.
 */
public enum FuncType {
    UNKNOWN(0),
    RECEIVER(1),
    TRANSMITTER(2),
    SENSOR(3),
    SCENE(4),
    TIME_EVENT(5),
    LOGIC_EVENT(6),
    TEMPERATURE_DEVICE(7),
    LOM_DEVICE(8),
    EXTAFREE(9),
    RGT(10),
    LOGIC_SIMPLE_TEMP(11),
    LOGIC_DAILY_TEMP(12),
    LOGIC_WEEKLY_TEMP(13),
    CARD(14),
    USER(15);

    private final int value;

    FuncType(int value) {
        this.value = value;
    }

    /**
     * An unknown code gives UNKNOWN, never null.
     */
    public static FuncType findFunc(int value) {
        for (FuncType f : values()) {
            if (f.value == value) {
                return f;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
