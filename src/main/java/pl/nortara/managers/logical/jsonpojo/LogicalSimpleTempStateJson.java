/*
 * Holds a simple temperature function's state and formats it for display. It uses the same
 * tenths-of-a-degree encoding and sentinel codes as the daily and weekly states but has no
 * schedule or mode fields; only temperature_set has a setter.
 */
package pl.nortara.managers.logical.jsonpojo;

import java.io.Serializable;

public class LogicalSimpleTempStateJson   implements Serializable {

    private String alias;
    private int icon = 0;
    private int info;
    private int output;
    private Integer range_min;
    private Integer range_max;
    private boolean active;
    private int temperature_set;
    private Integer temperature_actual;


    private boolean valid;


    public String getAlias() {
        return alias;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconString() {
        // Joins icon and output, for example 0 and 3 give logical_0_3.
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
        // Divides by 10.0f before formatting, so a set point of 205 shows as 20.5 with one decimal
        // in a dot-decimal locale.
        return " " + String.format("%.1f", (temperature_set / 10.0f)) + " \u00B0C";
    }

    public String getTempString() {
        // 9999 means no reading, 7770 and 6660 mark a sensor fault
        if (temperature_actual == null || temperature_actual == 9999) {
            return " --.- \u00B0C ";
        } else if (temperature_actual == 7770 || temperature_actual == 6660) {
            return " \uD83C\uDF21\uFE0F\u2757 ";
        } else {
            return " " + String.format("%.1f", (temperature_actual / 10.0f)) + " \u00B0C ";
        }
    }

    public float getTemperature_actual() {
        // Null becomes 9999 before scaling, so a missing reading returns 999.9 rather than
        // throwing on unboxing.
        return (temperature_actual == null ? 9999 : temperature_actual) / 10.0f;
    }

    public int getTemperature_set() {
        return temperature_set;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isValid() {
        return valid;
    }

    public void setTemperature_set(int temperature_set) {
        this.temperature_set = temperature_set;
    }

}
