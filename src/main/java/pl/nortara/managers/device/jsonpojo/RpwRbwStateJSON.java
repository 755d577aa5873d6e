/*
 * Holds a channel state object read from JSON. All of its field names also appear in
 * StateReceiverJSON, though work_mode is an Integer here rather than a boolean. Values are stored
 * as read and returned by plain getters with no null fallback. Only mode and temp_work_mode have
 * setters, both taking an int that is boxed into the field.
 */
package pl.nortara.managers.device.jsonpojo;

import java.util.List;

public class RpwRbwStateJSON {
    private Integer mode;
    private Integer value;
    private Integer work_mode;
    private boolean waiting_to_synchronize;
    private boolean battery_status;
    /**
     * channel_state and channel_type start at 0 and exta_free_mode at -1. A getter returns these
     * values when the JSON omits the key and the deserializer builds the object through the
     * no-argument constructor.
     */
    private Integer channel_state = 0;
    private String time_next;
    private List<Integer> fav;
    private boolean is_timeout;
    private int channel;
    private String last_dir;
    private int power;
    private int icon;
    private Integer sensor_mode;
    private Integer temperature_set;
    private Integer temp_work_mode;
    private Integer exta_free_type;
    private String alias;
    private Integer exta_free_mode = -1;
    private Integer channel_type = 0;
    private int temperature_icon;
    private int output;
    private Integer temperature;
    private String mode_val_string;

    public RpwRbwStateJSON() {
    }

    public String getAlias() {
        return alias;
    }

    public boolean getBattery_status() {
        return battery_status;
    }

    public int getChannel() {
        return channel;
    }

    public Integer getChannel_state() {
        return channel_state;
    }

    public Integer getChannel_type() {
        return channel_type;
    }

    public Integer getExta_free_mode() {
        // No null fallback is applied here, unlike StateReceiverJSON's getter, which maps a null
        // mode to -1.
        return exta_free_mode;
    }

    public Integer getExta_free_type() {
        return exta_free_type;
    }

    public List<Integer> getFavoriteSettings() {
        // Returns the raw fav list, which is null when the key is missing. Nothing is unpacked
        // here, unlike StateReceiverJSON's fav_ex handling.
        return fav;
    }

    public int getIcon() {
        return icon;
    }

    public String getLastDir() {
        return last_dir;
    }

    public Integer getMode() {
        return mode;
    }

    public String getModeValueString() {
        return mode_val_string;
    }

    public int getOutput() {
        return output;
    }

    public int getPower() {
        return power;
    }

    public Integer getSensor_mode() {
        return sensor_mode;
    }

    public Integer getTempWorkMode() {
        return temp_work_mode;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public int getTemperature_icon() {
        return temperature_icon;
    }

    public Integer getTemperature_set() {
        return temperature_set;
    }

    public String getTime_next() {
        return time_next;
    }

    public Integer getValue() {
        return value;
    }

    public Integer getWork_mode() {
        return work_mode;
    }

    public boolean isTimeout() {
        return is_timeout;
    }

    public boolean isWaiting_to_synchronize() {
        return waiting_to_synchronize;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTempWorkMode(int temp_work_mode) {
        this.temp_work_mode = temp_work_mode;
    }
}
