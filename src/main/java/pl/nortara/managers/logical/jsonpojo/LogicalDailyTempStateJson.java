/*
 * Holds a daily temperature function's state and turns it into display text. Temperatures are
 * integers in tenths of a degree, with sentinel codes for missing or faulty readings; the icon
 * index and output combine into a resource-style name, and temperature_icon picks a mode suffix
 * and the manual-text flag.
 */
package pl.nortara.managers.logical.jsonpojo;

import java.io.Serializable;

public class LogicalDailyTempStateJson implements Serializable {

    private String alias;
    private int icon = 0;
    private String time_next;
    private int info;
    private int output;
    private Integer range_min;
    private Integer range_max;
    private boolean active;
    private int temperature_set;
    private Integer temperature_actual;


    private boolean valid;
    /**
     * Starts at -1, which matches no mode case, so getMode gives an empty suffix and
     * showManualText is false until it is set.
     */
    private Integer temperature_icon = -1;

    private String getMode() {
        // Unboxes temperature_icon, so a null set through the setter throws here.
        switch (temperature_icon) {
            case 0:
                return " (Dzienna)";
            case 1:
                return " (Nocna)";
            case 4:
                return " (R\u0119czna)";
            default:
                return "";
        }
    }

    public String getAlias() {
        return alias;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconString() {
        // For example icon 2 and output 1 give logical_2_1.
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
        // Formats with the default locale, so 215 becomes 21.5 or 21,5 depending on it.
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
        // A missing reading maps to 999.9, matching the 9999 no-reading code.
        return (temperature_actual == null ? 9999 : temperature_actual) / 10.0f;
    }

    public Integer getTemperature_icon() {
        return temperature_icon;
    }

    public int getTemperature_set() {
        return temperature_set;
    }

    public String getTime_next() {
        return " " + time_next;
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
