/*
 * Holds a weekly temperature function's state, including the next switch day and time, and renders
 * it as display text. Readings are tenths of a degree; getTemperature maps a missing one to the
 * 9999 code, and getTemperature_actual scales that result, so both share the same fallback.
 */
package pl.nortara.managers.logical.jsonpojo;

import java.io.Serializable;

public class LogicalWeeklyTempStateJson implements Serializable {

    private int info;
    private int output;
    private String alias;
    private boolean active;
    private boolean valid;
    private int temperature_set;
    private Integer temperature_actual;
    /**
     * Defaults to -1 so showManualText stays false until a mode value is set; setting it to null
     * makes showManualText throw.
     */
    private Integer temperature_icon = -1;
    private Integer range_min;
    private Integer range_max;
    private int day_next;
    private int icon = 0;

    private String time_next;


    public String getAlias() {
        return alias;
    }

    public int getDay_next() {
        return day_next;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconString() {
        return "logical_" + icon + "_" + output;
    }

    public int getInfo() {
        return info;
    }

    public Integer getRange_max() {
        return range_max;
    }

    public Integer getRange_min() {
        return range_min;
    }

    public String getTempSetedString() {
        return " " + String.format("%.1f", (temperature_set / 10.0f)) + " \u00B0C";
    }

    public String getTempString() {
        // 9999 means no reading, 7770 and 6660 mark a sensor fault
        if (temperature_actual == null || temperature_actual == 9999) {
            return " --.- \u00B0C ";
        } else if (temperature_actual == 7770 || temperature_actual == 6660) {
            return " \uD83C\uDF21\uFE0F\u2757 ";
        } else {
            // For example 7770 is caught by the branch above, while 215 prints as 21.5 in a
            // dot-decimal locale.
            return " " + String.format("%.1f", (temperature_actual / 10.0f)) + " \u00B0C ";
        }
    }

    public int getTemperature() {
        // A null reading is reported as 9999, the same code getTempString treats as no reading.
        if (temperature_actual == null) return 9999;
        else return temperature_actual;
    }

    public float getTemperature_actual() {
        return getTemperature() / 10.0f;
    }

    public Integer getTemperature_icon() {
        return temperature_icon;
    }

    public int getTemperature_set() {
        return temperature_set;
    }

    public String getTime_next() {
        // A null or the literal inf gives the infinity sign with no leading space; any other value
        // gets one space in front, as in the daily state.
        if (time_next == null || time_next.equals("inf")) {
            return "\u221E";
        } else {
            return " " + time_next;
        }
    }

    public boolean isActive() {
        return active;
    }

    public boolean isValid() {
        return valid;
    }

    public void setTemperature_icon(Integer temperature_icon) {
        this.temperature_icon = temperature_icon;
    }

    public void setTemperature_set(int temperature_set) {
        this.temperature_set = temperature_set;
    }


    public boolean showManualText() {
        return temperature_icon.equals(4);
    }

}
