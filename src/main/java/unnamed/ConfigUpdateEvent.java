/*
 * Immutable holder of the values chosen in a device settings dialog: two levels, three flags and a
 * period, each read through a plain getter.
 */
package unnamed;

/** Settings chosen in a device settings dialog. */
public class ConfigUpdateEvent {

    public final int brightness;
    public final int volume;
    public final boolean temperature;
    public final boolean clock;
    public final boolean mode;
    public final int period;

    /**
     * The no-argument form gives all-zero, all-false values: brightness 0, volume 0, period 0 and
     * every flag off.
     */
    public ConfigUpdateEvent() {
        this.brightness = 0;
        this.volume = 0;
        this.temperature = false;
        this.clock = false;
        this.mode = false;
        this.period = 0;
    }

    /**
     * Values are stored as passed, with no range checks, so a receiver gets exactly what the
     * dialog chose.
     */
    public ConfigUpdateEvent(int brightness, int volume, boolean temperature, boolean clock, boolean mode, int period) {
        this.brightness = brightness;
        this.volume = volume;
        this.temperature = temperature;
        this.clock = clock;
        this.mode = mode;
        this.period = period;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getVolume() {
        return volume;
    }

    public boolean getTemperature() {
        return temperature;
    }

    public boolean getClock() {
        return clock;
    }

    public boolean getMode() {
        return mode;
    }

    public int getPeriod() {
        return period;
    }
}
