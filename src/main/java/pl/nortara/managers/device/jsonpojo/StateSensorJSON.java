/*
 * Holds one sensor's reported state. It has no setters or constructor, so its fields can only be
 * filled by reflective mapping. Several getters smooth over missing values: null Boolean and
 * Integer fields come back as false or 0. The first reading falls back to a second field.
 */
package pl.nortara.managers.device.jsonpojo;

@SuppressWarnings("unused")
public class StateSensorJSON {

    private Integer activate_sync_time;
    private String alias;
    private int battery_status;
    private int channel;
    private int icon;
    private Boolean is_powered;
    private boolean is_timeout;
    private int last_sync;
    private Integer sensor_mode;
    private Integer sensor_type;
    private int sync_time;
    private Boolean tamper;
    private Integer tamper_sync_time;
    private Float value;
    private Float value_1;
    private Float value_2;

    private Boolean value_3;

    public Integer getActivate_sync_time() {
        return activate_sync_time;
    }

    public int getBatteryStatus() {
        return battery_status;
    }

    public int getChannel() {
        return channel;
    }

    public int getIcon() {
        return icon;
    }

    public Boolean getIsPowered() {
        // A null value reports false rather than null, even though the return type is still
        // Boolean. getTamper below does no such mapping and can return null.
        return is_powered != null && is_powered;
    }

    public int getLastSync() {
        return last_sync;
    }

    public String getName() {
        return alias;
    }

    public int getSensor_mode() {
        // Null maps to 0, so a caller cannot tell a missing mode from mode 0; getSensor_type does
        // the same.
        return sensor_mode == null ? 0 : sensor_mode;
    }

    public int getSensor_type() {
        return sensor_type == null ? 0 : sensor_type;
    }

    public int getSyncTime() {
        return sync_time;
    }

    public Boolean getTamper() {
        return tamper;
    }

    public Integer getTamper_sync_time() {
        return tamper_sync_time;
    }

    public Float getValue1() {
        // Uses value when value_1 is null: with value 21.5 and no value_1 the result is 21.5. It
        // is still null when both are absent.
        return value_1 == null ? value : value_1;
    }

    public Float getValue2() {
        return value_2;
    }

    public Boolean getValue3() {
        return value_3;
    }

    public boolean isTimeout() {
        return is_timeout;
    }
}
