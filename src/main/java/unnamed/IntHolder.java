/*
 * Mutable box for one int, whose public field can also be read and written directly.
 */
package unnamed;

public class IntHolder {
    public int value;

    public IntHolder(int initialValue) {
        value = initialValue;
    }

    public int getValue() {
        return value;
    }
}
