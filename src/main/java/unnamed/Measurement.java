/*
 * Holds one immutable reading: either a value with a type code and a timestamp, or a level with a
 * value and a PV flag. The shorter value constructors default the timestamp to 0, and the
 * single-argument one also defaults the type to 0.
 */
package unnamed;

/** A value chosen in a configuration dialog, with its type code, time and price options. */
public class Measurement {

    public final long timestamp;
    public final double value;
    public final int type;
    public final double level;
    public final boolean pvEnabled;

    public Measurement(double value) {
        this(0L, value, 0);
    }

    public Measurement(double value, int type) {
        this(0L, value, type);
    }

    /**
     * In this form, level is always -1 and pvEnabled is always false.
     */
    public Measurement(long timestamp, double value, int type) {
        this.timestamp = timestamp;
        this.value = value;
        this.type = type;
        this.level = -1;
        this.pvEnabled = false;
    }

    /**
     * In this form, the int value is widened to a double, and timestamp and type stay 0.
     */
    public Measurement(double level, int value, boolean pvEnabled) {
        this.timestamp = 0L;
        this.value = value;
        this.type = 0;
        this.level = level;
        this.pvEnabled = pvEnabled;
    }

    public double getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * This returns the same field as getTimestamp.
     */
    public long getTime() {
        return timestamp;
    }
}
