/*
 * Time section of the configuration: a timezone code and two flags, autochange and memory. All
 * three are primitives, so unset values read as 0 and false.
 */
package pl.nortara.managers.controller.json;

public class ConfigTime {
    private boolean autochange;
    private int timezone;
    private boolean memory;

    public int getTimezone() {
        return timezone;
    }

    public boolean isAutochange() {
        return autochange;
    }

    public boolean isMemory() {
        return memory;
    }

    @Override
    public String toString() {
        return "ConfigTime{" +
                "autochange=" + autochange +
                ", timezone=" + timezone +
                ", memory=" + memory +
                '}';
    }
}
