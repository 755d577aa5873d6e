/*
 * Holds the nested state of an element: alias, icon, serial, and a battery status that stays null
 * when the JSON omits it.
 */
package pl.nortara.managers.device.jsonpojo;

public class StateElementJSON {
    private int icon;
    private String alias;
    private int serial;
    private Integer battery_status;

    public String getAlias() {
        return alias;
    }

    public Integer getBattery_status() {
        return battery_status;
    }

    public int getIcon() {
        return icon;
    }

    public int getSerial() {
        return serial;
    }
}
