package unnamed;

/**
 * The settings of a receiver's configuration screen; ids are those of the same-named
 * ValueKeyResolver keys, which the screen's controls carry.
 */
public enum ConfigKey {
    HYSTERESIS, TEMP_CALIBRATION, TEMP_CALIBRATION_EXTERNAL, INVERSE, CONTROL_MODE, MANUAL_MODE, WORK_MODE,
    SENSOR_MODE, RANGE_MIN_FLOOR, RANGE_MAX_FLOOR, RANGE_MIN, RANGE_MAX, SYNC_TIME, WINDOW_TIME, STANDBY_MODE,
    TEMP_DELTA, PUMP_ON_TIME, PUMP_OFF_TIME, BURN_ON_TIME, BURN_ACTIVE, PUMP_ACTIVE, RECEIVER_CONTROL,
    LOCK_ACTIVE_BOOLEAN, LOCK_MODE, LOCK_MODE_BOOLEAN, DISPLAY_ROTATION, DISPLAY_BRIGHTNESS, PIN_ON_OFF,
    PIN_CONFIG, BATTERY_VALUE, AL_SAMPLE_FACTOR, AL_PID_RULES;

    public ValueKeyResolver toValueKey() {
        return ValueKeyResolver.valueOf(name());
    }

    public static ConfigKey fromId(int id) {
        return valueOf(ValueKeyResolver.resolve(id).name());
    }
}
