/*
 * Builds seven lookup tables, each an int array indexed by an enum constant's ordinal that holds a
 * small case number counting up from 1 in the order the constants are listed. The static
 * initializer fills all seven tables once, when the class is first initialized, and no method is
 * needed to use them. Any ordinal that is not listed keeps Java's default of 0, so looking up an
 * unlisted constant gives 0 rather than failing. Each table is sized from its own enum's values(),
 * so indexing by any constant's ordinal stays in bounds.
 */
package pl.pelvovik.extafreenew.adapters;

import pl.nortara.managers.device.jsonpojo.ZoneJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.sensor.Sensor;

// Maps enum ordinals to the case indexes used by the switches in DevicesAdapter
public abstract  class DevicesAdapterSwitchMaps {

    /**
     * Sized where it is declared, unlike the other six tables, which are allocated inside the
     * static block; the result is the same, one slot per ButtonEnum constant.
     */
    public static final int[] ZONE_BUTTON_ENUM = new int[ZoneJSON.ButtonEnum.values().length];
    /**
     * Left unassigned here: a static final field must get exactly one assignment in the static
     * block before initialization completes.
     */
    public static final int[] SENSOR_TYPE;
    public static final int[] RECEIVER_DIRECTION;
    public static final int[] TEMPERATURE_ICON;
    public static final int[] ROT21_BUTTON_ENUM;
    /**
     * Gets 65 entries below, numbered 1 to 65 in listing order, and any other DeviceModel constant
     * reads as 0.
     */
    public static final int[] DEVICE_MODEL;
    public static final int[] FUNC_TYPE;

    static {
        // Each store has its own try/catch, so if one constant cannot be resolved when this runs,
        // NoSuchFieldError is swallowed and leaves only that slot at 0. The stores after it still
        // run.
        try {
            // Worked example: if NONE has ordinal 0, slot 0 becomes 1, and a constant never named
            // in this block reads 0 from the table.
            ZONE_BUTTON_ENUM[ZoneJSON.ButtonEnum.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ZONE_BUTTON_ENUM[ZoneJSON.ButtonEnum.MANUAL_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ZONE_BUTTON_ENUM[ZoneJSON.ButtonEnum.MANUAL_ON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // AUTO is 4 here but 1 in the ROT21 table, so a number read from one table has no
            // meaning in another.
            ZONE_BUTTON_ENUM[ZoneJSON.ButtonEnum.AUTO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ZONE_BUTTON_ENUM[ZoneJSON.ButtonEnum.DISABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Allocated just before its first store; moving a store above its allocation would fail,
        // because the final field would still be unassigned.
        SENSOR_TYPE = new int[Sensor.SensorType.values().length];
        try {
            // The eight sensor types get 1 through 8 in the order listed here, whatever their
            // ordinals are in Sensor.SensorType.
            SENSOR_TYPE[Sensor.SensorType.SENS_TYPE_WIND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SENSOR_TYPE[Sensor.SensorType.SENS_TYPE_LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SENSOR_TYPE[Sensor.SensorType.SENS_TYPE_TEMPERATURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SENSOR_TYPE[Sensor.SensorType.SENS_TYPE_HUMIDITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SENSOR_TYPE[Sensor.SensorType.SENS_TYPE_PRESSURE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SENSOR_TYPE[Sensor.SensorType.SENS_TYPE_MOVEMENT_DETECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SENSOR_TYPE[Sensor.SensorType.SENS_TYPE_WATER_DETECT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SENSOR_TYPE[Sensor.SensorType.SENS_TYPE_REED_SWITCH_DETECT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Only three directions are listed; if Receiver.Direction has more constants, they read 0.
        RECEIVER_DIRECTION = new int[Receiver.Direction.values().length];
        try {
            // The numbers follow the order of these statements, not the enum's order: DOWN gets 1
            // and UP gets 2, whatever their ordinals are.
            RECEIVER_DIRECTION[Receiver.Direction.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RECEIVER_DIRECTION[Receiver.Direction.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RECEIVER_DIRECTION[Receiver.Direction.STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Holds six icon states, numbered 1 to 6, with the mixed-case constant names used as they
        // stand.
        TEMPERATURE_ICON = new int[RpwRbwReceiver.TemperatureIcon.values().length];
        try {
            TEMPERATURE_ICON[RpwRbwReceiver.TemperatureIcon.Always_manual.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TEMPERATURE_ICON[RpwRbwReceiver.TemperatureIcon.Temporary_manual.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TEMPERATURE_ICON[RpwRbwReceiver.TemperatureIcon.Holiday.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            TEMPERATURE_ICON[RpwRbwReceiver.TemperatureIcon.Party.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            TEMPERATURE_ICON[RpwRbwReceiver.TemperatureIcon.Anti_frost.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            TEMPERATURE_ICON[RpwRbwReceiver.TemperatureIcon.Disable.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Here MANUAL_ON is 2 and MANUAL_OFF is 3, the reverse of the zone table, where MANUAL_OFF
        // is 2 and MANUAL_ON is 3. Code that switches on one table cannot reuse case numbers from
        // the other.
        ROT21_BUTTON_ENUM = new int[ROT21Receiver.ButtonEnum.values().length];
        try {
            ROT21_BUTTON_ENUM[ROT21Receiver.ButtonEnum.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ROT21_BUTTON_ENUM[ROT21Receiver.ButtonEnum.MANUAL_ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ROT21_BUTTON_ENUM[ROT21Receiver.ButtonEnum.MANUAL_OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The largest table: a model's case number is its position in the list below, not its
        // ordinal.
        DEVICE_MODEL = new int[DeviceModel.values().length];
        try {
            // Worked example: if SRP22 had ordinal 5, DEVICE_MODEL[5] would become 1. Adding a
            // model to DeviceModel changes its ordinals but not these numbers, because every slot
            // is set by name.
            DEVICE_MODEL[DeviceModel.SRP22.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.SFP22.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RGT01.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.GCK01.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.SRM22.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RDP21.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROP21.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROT21.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROG21.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROB21.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROP22.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROM22.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROM24.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.SLN21.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.SLR21.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.SLN22.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.SLR22.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // Underscores in constant names such as RTN_21 and DRS_985 are part of the enum names;
            // they do not change the numbering, which simply continues at 18 and 19.
            DEVICE_MODEL[DeviceModel.RTN_21.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.DRS_985.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROP01.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROP02.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROP05.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROP06.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROP07.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROM10.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROM01.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RWG01.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.ROB01.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.SRP02.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.SRP03.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RDP01.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RDP02.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RDP11.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RGT21.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RCT21.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RCT22.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RCM21.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RCR21.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RCZ21.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RCK21.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            // A sensor entry sits in the same sequence as the hardware models and gets 41 like any
            // other constant.
            DEVICE_MODEL[DeviceModel.TEMPERATURE_SENSOR.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.MEM21.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RCW21.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.P457_2.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.P457_4.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.P456_8.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.P456_36.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RNK22_T.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RNK24_T.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.TNK22_T.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.TNK24_T.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RNM24.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RNP22.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbering keeps counting across every group of model names without gaps, so P501
            // is 54 simply because 53 entries come before it.
            DEVICE_MODEL[DeviceModel.P501.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.P520.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.P521_L.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.P601.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.P606.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.T457_2.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.T457_4.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RNP21.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RPW23.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RBW23.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            DEVICE_MODEL[DeviceModel.RBW21.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            // The last model entry, RBW22, gets 65; any DeviceModel constant added later reads 0
            // until a store like this one is added for it.
            DEVICE_MODEL[DeviceModel.RBW22.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        // Allocated after DEVICE_MODEL is complete; each table is independent, so the order of the
        // blocks matters only between an allocation and its own stores.
        FUNC_TYPE = new int[FuncType.values().length];
        try {
            // The three logic temperature types come first, as 1 to 3, before the device, event,
            // receiver and other function types.
            FUNC_TYPE[FuncType.LOGIC_SIMPLE_TEMP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FUNC_TYPE[FuncType.LOGIC_DAILY_TEMP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FUNC_TYPE[FuncType.LOGIC_WEEKLY_TEMP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FUNC_TYPE[FuncType.TEMPERATURE_DEVICE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FUNC_TYPE[FuncType.LOM_DEVICE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FUNC_TYPE[FuncType.LOGIC_EVENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FUNC_TYPE[FuncType.RECEIVER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FUNC_TYPE[FuncType.RGT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            FUNC_TYPE[FuncType.SENSOR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            FUNC_TYPE[FuncType.TRANSMITTER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // After this store, all seven static final fields have been assigned, which Java
            // requires before the static block ends.
            FUNC_TYPE[FuncType.SCENE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
    }

}
