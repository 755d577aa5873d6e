package unnamed;

/**
 * Which setting a configuration control or temperature dialog edits. Its id travels with the
 * dialogs and comes back in their result events.
 */
public enum ValueKeyResolver {
    HYSTERESIS, TEMP_CALIBRATION, TEMP_CALIBRATION_EXTERNAL, INVERSE, CONTROL_MODE, MANUAL_MODE, WORK_MODE,
    SENSOR_MODE, RANGE_MIN_FLOOR, RANGE_MAX_FLOOR, RANGE_MIN, RANGE_MAX, SYNC_TIME, WINDOW_TIME, STANDBY_MODE,
    TEMP_DELTA, PUMP_ON_TIME, PUMP_OFF_TIME, BURN_ON_TIME, BURN_ACTIVE, PUMP_ACTIVE, RECEIVER_CONTROL,
    LOCK_ACTIVE_BOOLEAN, LOCK_MODE, LOCK_MODE_BOOLEAN, DISPLAY_ROTATION, DISPLAY_BRIGHTNESS, PIN_ON_OFF,
    PIN_CONFIG, BATTERY_VALUE, AL_SAMPLE_FACTOR, AL_PID_RULES, T0, T1, T2, T3;

    public int getId() {
        return ordinal();
    }

    public int getKey() {
        return ordinal();
    }

    /** The key with this id; throws for an unknown id. */
    public static ValueKeyResolver resolve(int id) {
        return values()[id];
    }
}
