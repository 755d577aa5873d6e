/*
 * Event that carries a picked value and the request code of the chooser that produced it; all of
 * its getters return one of these two fields.
 */
package unnamed;

/** A value picked in a chooser dialog, with the request code of the chooser. */
public class RangeChangedEvent {

    public final long value;
    public final int requestCode;

    public RangeChangedEvent(long value, int requestCode) {
        this.value = value;
        this.requestCode = requestCode;
    }

    /**
     * Narrowing cast: a value above Integer.MAX_VALUE wraps, so 2^31 reads as -2147483648; use
     * getLongValue for the full value.
     */
    public int getValue() {
        return (int) value;
    }

    public long getLongValue() {
        return value;
    }

    public int getPosition() {
        return (int) value;
    }

    public int getIndex() {
        return (int) value;
    }

    public int getSelectedIndex() {
        return (int) value;
    }

    public int getRange() {
        return (int) value;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Returns the request code, the same as getRequestCode.
     */
    public int getAction() {
        return requestCode;
    }
}
