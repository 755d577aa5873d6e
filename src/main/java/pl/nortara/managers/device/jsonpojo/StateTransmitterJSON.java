/*
 * Holds a transmitter's state entry behind plain getters. Battery status stays an Integer and can
 * be null when absent, while the int counts default to 0.
 */
package pl.nortara.managers.device.jsonpojo;

@SuppressWarnings("unused")
public class StateTransmitterJSON {

    private int banks_count;
    private Integer battery_status;
    private int buttons_count;
    private int icon;
    private String alias;

    public int getBanksCount() {
        return banks_count;
    }

    public Integer getBatteryStatus() {
        return battery_status;
    }

    public int getButtonsCount() {
        return buttons_count;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return alias;
    }
}
